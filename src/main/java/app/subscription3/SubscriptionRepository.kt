/*
 * Polls the backend subscription state until it is Active with the expected plan id. The flow
 * emits Pending first, then either Succeeded or Failed, and then completes.
 */
package app.subscription3

import app.billing3.PurchaseState
import app.billing3.SubscriptionState
import outcome.Outcome
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SubscriptionRepository(
    private val getUserSubscriptionUseCase: CookieSync,
) {

    /**
     * Polls the backend until the subscription for the given SKU is active or the attempts run out
     */
    fun observeSubscription(
        params: Params
    ) = flow {
        emit(PurchaseState.Pending.INSTANCE)

        // With the defaults, this makes up to 10 polls spaced 1000 ms apart. The delay also runs
        // after the last poll, so Failed arrives about 10 s after the start.
        repeat(params.attempts.toInt()) {
            val result = getUserSubscriptionUseCase
                .syncCookies(params.cookies)
                .first()

            // Backend failures are not fatal; each one simply uses up an attempt.
            if (result is Outcome.Success) {
                val subscriptionState = result.value
                if (subscriptionState is SubscriptionState.Active && subscriptionState.tier.paymentProviderPlanId == params.sku) {
                    emit(PurchaseState.Succeeded.INSTANCE)
                    return@flow
                }
            }

            delay(params.delay)
        }

        emit(PurchaseState.Failed.INSTANCE)
    }

    data class Params(
        val cookies: Map<String, String>,
        val sku: String,
        val attempts: Long = 10L,
        val delay: Long = 1000L,
    )

    companion object : KoinComponent {
        /**
         * Resolved lazily from Koin on first access.
         */
        val instance: SubscriptionRepository by inject()
    }
}
