/*
 * Declares two suspend server calls that report only success, or a DomainNetworkError on failure.
 */
package repository

import app.network.remote.EndointParam
import app.network.remote.SubscriptionEvent
import app.network.remote.SubscriptionIntent
import com.ixlator.wla.sharedlibrary.core.domain.model.DomainNetworkError
import outcome.Outcome

/** Sends audio play times to the server. */
interface RequestRepository {
    /**
     * Passes the intent with EndointParam-keyed values, and the result carries no payload.
     */
    suspend fun sendRequest(intent: SubscriptionIntent, endointParams: Map<EndointParam, Any>): Outcome<Unit, DomainNetworkError>

    suspend fun queryRequest(subscriptionEvent: SubscriptionEvent, endointParams: Map<EndointParam, Any>): Outcome<Unit, DomainNetworkError>
}
