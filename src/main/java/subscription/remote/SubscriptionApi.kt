package subscription.remote

import app.billing3.SubscriptionPurchase

/**
 * The site's subscription endpoints, called with the session cookies.
 */
interface SubscriptionApi {
    suspend fun getSubscription(cookies: Map<String, String>): ApiSubscription

    /** Throws AlreadyTiedException when the purchase belongs to another account. */
    suspend fun submitPurchase(cookies: Map<String, String>, subscriptionPurchase: SubscriptionPurchase)
}
