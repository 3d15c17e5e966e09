/*
 * Five intent types: three data classes carry a launch parameter, a billing result or a SKU, and
 * Close and Back are payload-free singletons.
 */
package app.subscription2

import billing.purchase.PurchaseResult
import subscription.upgrade.SubscriptionUpgradeActivityParameters

/**
 * What the upgrade sheet asks SubscriptionViewModel to do.
 */
sealed interface SubscriptionIntent {
    data class Start(val params: SubscriptionUpgradeActivityParameters) : SubscriptionIntent

    data class PurchaseResultReceived(val result: PurchaseResult) : SubscriptionIntent

    data class Purchase(val sku: String) : SubscriptionIntent

    object Close : SubscriptionIntent

    object Back : SubscriptionIntent
}
