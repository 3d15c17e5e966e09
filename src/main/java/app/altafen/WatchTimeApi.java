/*
 * Suspend-style contract for reporting, finishing and clearing video watch time of a post. Each
 * method takes a request, a map for query input, and a Continuation.
 */
package app.altafen;

import app.network.remote.WatchTimeFinishedRequest;
import app.network.remote.WatchTimeRequest;

import kotlin.coroutines.Continuation;

import java.util.Map;

public interface WatchTimeApi {
    Object clearWatchTime(WatchTimeRequest watchTimeRequest, Map map, Continuation continuation);

    Object reportWatchTime(WatchTimeRequest watchTimeRequest, Map map, Continuation continuation);

    Object reportWatchTimeFinished(WatchTimeFinishedRequest watchTimeFinishedRequest, Map map, Continuation continuation);
}
