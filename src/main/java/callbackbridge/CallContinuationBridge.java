/*
 * Adapts an OkHttp asynchronous Callback to a cancellable coroutine continuation. A response
 * resumes it with the Response, and an IOException resumes it with a Kotlin failure result unless
 * the call was cancelled. Used as a Function1 cancellation handler, it cancels the HTTP call. The
 * call and continuation are fixed at construction.
 */
package callbackbridge;

import java.io.IOException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

// Bridges async callback into coroutine'ish continuation
final class CallContinuationBridge implements Callback, Function1 {

    private final Call call;
    private final CancellableContinuation continuation;

    public CallContinuationBridge(
        Call call,
        CancellableContinuation continuation
    ) {
        this.call = call;
        this.continuation = continuation;
    }

    // SUCCESS path
    @Override
    public void onResponse(Call call, Response response) {
        continuation.resumeWith(response);
    }

    // FAILURE path
    @Override
    public void onFailure(Call call, IOException e) {
        // When call.isCanceled() is true, the failure is dropped and this callback never resumes the
        // continuation.
        if (call.isCanceled()) {
            return;
        }

        Result.Companion companion = Result.Companion;
        // createFailure wraps the exception, so resumeWith makes the suspended caller throw it
        // instead of receiving a value.
        continuation.resumeWith(ResultKt.createFailure(e));
    }

    public void cancelQuietly(Throwable t) {
        try {
            call.cancel();
        } catch (Throwable ignored) {
            // swallow
        }
    }

    @Override
    public Object invoke(Object cause) {
        cancelQuietly((Throwable) cause);
        return Unit.INSTANCE;
    }
}
