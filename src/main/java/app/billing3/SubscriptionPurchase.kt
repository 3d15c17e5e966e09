package app.billing3

/**
 * A Play purchase of the subscription product productId, as the site confirms it.
 */
data class SubscriptionPurchase(
    val productId: String,
    val purchaseToken: String,
    val packageName: String,
)
