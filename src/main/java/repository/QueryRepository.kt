/*
 * Two suspend calls, each giving Outcome with Unit on success or DomainNetworkError on failure.
 */
package repository

import app.network.remote.EndointParam
import app.network.remote.WatchTimeEvent
import app.network.remote.WatchTimeIntent
import com.ixlator.wla.sharedlibrary.core.domain.model.DomainNetworkError
import outcome.Outcome

/** Sends video watch times to the server. */
interface QueryRepository {
    /**
     * Success carries no data, only that the call went through.
     */
    suspend fun sendQuery(intent: WatchTimeIntent, endointParams: Map<EndointParam, Any>): Outcome<Unit, DomainNetworkError>

    suspend fun fetchQuery(watchTimeEvent: WatchTimeEvent, endointParams: Map<EndointParam, Any>): Outcome<Unit, DomainNetworkError>
}
