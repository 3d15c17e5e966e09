/*
 * Declares a callback that takes a request's result and response and returns its value through a
 * coroutine continuation.
 */
package app.callback;

import coroutines.Continuation;

import response.Response;

import result.ResultPair;

public interface ResponseHandler {

  Object handle(RequestParams params, Continuation continuation);

  interface RequestParams {
    ResultPair getRequest();
    Response getResponse();
  }
}
