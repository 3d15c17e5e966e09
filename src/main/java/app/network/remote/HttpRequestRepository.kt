/*
 * Adapts PlayTimeApi to RequestRepository. Each api call becomes a success Outcome with Unit when
 * it returns. Anything it throws becomes a failure wrapping DomainNetworkError.Unhandled, so
 * callers never see the exception itself.
 */
package app.network.remote

import app.altafen.PlayTimeApi
import com.ixlator.wla.sharedlibrary.core.domain.model.DomainNetworkError
import outcome.Outcome
import repository.RequestRepository

class HttpRequestRepository(
    private val api: PlayTimeApi,
) : RequestRepository {
    override suspend fun sendRequest(
        intent: SubscriptionIntent,
        endointParams: Map<EndointParam, Any>,
    ): Outcome<Unit, DomainNetworkError> {
        return try {
            // A set endTime reports play time, and a null endTime sends the same intent to clear
            // play time instead.
            if (intent.endTime != null) {
                api.reportPlayTime(intent, endointParams)
            } else {
                api.clearPlayTime(intent, endointParams)
            }
            Outcome.success(Unit)
        } catch (ex: Throwable) {
            Outcome.failure(DomainNetworkError.Unhandled(ex))
        }
    }

    override suspend fun queryRequest(
        subscriptionEvent: SubscriptionEvent,
        endointParams: Map<EndointParam, Any>,
    ): Outcome<Unit, DomainNetworkError> = try {
        // The event goes to the api unchanged, with no branching on its contents.
        api.reportPlayTimeFinished(subscriptionEvent, endointParams)
        Outcome.success(Unit)
    } catch (ex: Throwable) {
        Outcome.failure(DomainNetworkError.Unhandled(ex))
    }
}
