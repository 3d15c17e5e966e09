package subscription.contract

import app.billing3.SubscriptionPurchase
import app.billing3.SubscriptionState
import com.ixlator.wla.sharedlibrary.subscriptions.domain.model.error.SubscriptionError
import kotlinx.coroutines.flow.Flow
import outcome.Outcome

/**
 * The user's subscription on the site: read it, or confirm a Play purchase with it.
 */
interface SubscriptionRepositoryContract {
    fun fetchSubscription(cookies: Map<String, String>): Flow<Outcome<SubscriptionState, SubscriptionError>>

    fun submitPurchase(
        cookies: Map<String, String>,
        subscriptionPurchase: SubscriptionPurchase,
    ): Flow<Outcome<Unit, SubscriptionError>>
}
