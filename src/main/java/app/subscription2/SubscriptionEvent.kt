package app.subscription2

import billing.purchase.PurchaseParameters
import mvi.UiEffect
import subscription.upgrade.SubscriptionUpgradeStep

/**
 * The upgrade sheet's effects.
 */
interface SubscriptionEffect : UiEffect

/**
 * What SubscriptionViewModel tells the upgrade sheet once: leave with a step, show an error, or buy.
 */
sealed interface SubscriptionEvent : SubscriptionEffect {
    data class Navigate(val step: SubscriptionUpgradeStep) : SubscriptionEvent

    data class ShowError(val strResId: Int) : SubscriptionEvent

    data class Purchase(val purchase: PurchaseParameters) : SubscriptionEvent
}
