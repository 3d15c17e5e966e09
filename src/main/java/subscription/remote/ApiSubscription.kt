package subscription.remote

import app.billing3.PaymentProvider
import app.billing3.SubscriptionState
import app.billing3.Tier
import kotlinx.serialization.Serializable

/**
 * The subscription as the site sends it. status is "active", "inactive" or "expired"; an active
 * one names its payment provider ("google", "stripe", "apple") and its plan, whose
 * paymentProviderPlanId is the provider's product id (the Play SKU for Google).
 */
@Serializable
data class ApiSubscription(
    val status: String,
    val paymentProvider: String? = null,
    val planId: String? = null,
    val paymentProviderPlanId: String? = null,
)

fun ApiSubscription.toSubscription(): SubscriptionState = when (status) {
    "active" -> SubscriptionState.Active(
        PaymentProvider.entries.first { it.name.equals(paymentProvider, ignoreCase = true) },
        Tier(planId!!, paymentProviderPlanId!!),
    )
    "expired" -> SubscriptionState.Expired.INSTANCE
    else -> SubscriptionState.Inactive.INSTANCE
}

/**
 * The site refused a purchase confirmation because the purchase is tied to another account.
 */
class AlreadyTiedException : Exception("Subscription already tied to another account")

fun Throwable.isAlreadyTied(): Boolean = this is AlreadyTiedException
