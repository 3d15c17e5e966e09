package purchase.ui

import billing.purchase.PurchaseResult
import mvi.UiEffect

/**
 * What PurchaseViewModel tells the purchase screen: the purchase ended with result.
 */
sealed interface PurchaseEffect : UiEffect {
    data class ResultEffect(val result: PurchaseResult) : PurchaseEffect
}
