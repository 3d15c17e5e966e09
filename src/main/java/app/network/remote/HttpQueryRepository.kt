/*
 * Wraps each WatchTimeApi call so that callers get an Outcome instead of an exception. When the
 * api call returns, the result is success with Unit. Any Throwable thrown by the call becomes a
 * failure carrying DomainNetworkError.Unhandled.
 */
package app.network.remote

import app.altafen.WatchTimeApi
import com.ixlator.wla.sharedlibrary.core.domain.model.DomainNetworkError
import outcome.Outcome
import repository.QueryRepository

class HttpQueryRepository(
    private val api: WatchTimeApi,
) : QueryRepository {
    override suspend fun sendQuery(
        intent: WatchTimeIntent,
        endointParams: Map<EndointParam, Any>,
    ): Outcome<Unit, DomainNetworkError> = try {
        // A non-null endTime sends the intent as a watch-time report, and a null endTime clears it
        // instead, so one intent type serves both calls.
        if (intent.endTime != null) {
            api.reportWatchTime(intent, endointParams)
        } else {
            api.clearWatchTime(intent, endointParams)
        }
        Outcome.success(Unit)
    } catch (ex: Throwable) {
        Outcome.failure(DomainNetworkError.Unhandled(ex))
    }

    override suspend fun fetchQuery(
        watchTimeEvent: WatchTimeEvent,
        endointParams: Map<EndointParam, Any>,
    ): Outcome<Unit, DomainNetworkError> = try {
        api.reportWatchTimeFinished(watchTimeEvent, endointParams)
        Outcome.success(Unit)
    } catch (ex: Throwable) {
        Outcome.failure(DomainNetworkError.Unhandled(ex))
    }
}
