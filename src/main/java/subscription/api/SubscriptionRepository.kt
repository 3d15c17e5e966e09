/*
 * Wraps subscription API calls in cold flows that each emit one Outcome: a success carrying the
 * result, or a SubscriptionError failure. Every throwable from the call, or from mapping its
 * response, is caught and emitted as a failure instead of reaching the collector. flowOn moves the
 * work onto the IO dispatcher, so callers may collect from any context. Nothing runs until a flow
 * is collected, and each collection sends the request again.
 */
package subscription.api

import app.billing3.SubscriptionPurchase
import com.ixlator.wla.sharedlibrary.core.domain.model.DomainNetworkError
import com.ixlator.wla.sharedlibrary.subscriptions.domain.model.error.SubscriptionError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import dispatchers.IoDispatchers
import app.billing3.SubscriptionState
import outcome.Outcome
import outcome.failure
import outcome.success
import subscription.contract.SubscriptionRepositoryContract
import subscription.remote.SubscriptionApi
import subscription.remote.isAlreadyTied
import subscription.remote.toSubscription

class SubscriptionRepository(
    private val subscriptionApi: SubscriptionApi,
) : SubscriptionRepositoryContract {

    /**
     * The response is mapped with toSubscription inside the flow, so an exception during mapping
     * also becomes a NetworkError failure.
     */
    override fun fetchSubscription(cookies: Map<String, String>) = flow<Outcome<SubscriptionState, SubscriptionError>> {
        emit(
            success(subscriptionApi.getSubscription(cookies).toSubscription())
        )
    }.catch { throwable ->
        emit(
            failure(
                SubscriptionError.NetworkError(
                    DomainNetworkError.Unhandled(
                        throwable
                    )
                )
            )
        )
    }.flowOn(IoDispatchers.io)

    override fun submitPurchase(
        cookies: Map<String, String>,
        subscriptionPurchase: SubscriptionPurchase,
    ) = flow<Outcome<Unit, SubscriptionError>> {
        subscriptionApi.submitPurchase(cookies, subscriptionPurchase)
        // Success is emitted only after submitPurchase returns without throwing.
        emit(success(Unit))
    }.catch { throwable ->
        emit(
            if (throwable.isAlreadyTied()) {
                // A throwable that isAlreadyTied recognises gets its own error, and every other
                // throwable becomes an unhandled network error that wraps it.
                failure(SubscriptionError.AlreadyTiedToAnotherAccount)
            } else {
                failure(
                    SubscriptionError.NetworkError(
                        DomainNetworkError.Unhandled(
                            throwable
                        )
                    )
                )
            }
        )
    }.flowOn(IoDispatchers.io)
}
