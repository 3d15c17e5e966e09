/*
 * Suspend-style contract for reporting, finishing and clearing audio play time of a post. Each
 * method takes a request, a map handed on as query input, and a Continuation.
 */
package app.altafen;

import app.network.remote.PlayTimeFinishedRequest;
import app.network.remote.PlayTimeRequest;

import kotlin.coroutines.Continuation;

import java.util.Map;

public interface PlayTimeApi {
    Object clearPlayTime(PlayTimeRequest playTimeRequest, Map map, Continuation continuation);

    Object reportPlayTime(PlayTimeRequest playTimeRequest, Map map, Continuation continuation);

    Object reportPlayTimeFinished(PlayTimeFinishedRequest playTimeFinishedRequest, Map map, Continuation continuation);
}
