package events

import com.android.billingclient.api.Purchase

/**
 * What a finished billing flow reported: one purchase, or none (a plan change).
 */
sealed class PurchaseEvent {
    data class Purchased(val purchase: Purchase) : PurchaseEvent()

    object NoPurchase : PurchaseEvent()
}
