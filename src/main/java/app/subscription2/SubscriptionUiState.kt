package app.subscription2

import app.billing2.TierModel
import mvi.UiCommand

/**
 * The upgrade sheet's state: the tier offered, and whether its purchase awaits the site's
 * confirmation.
 */
data class SubscriptionUiState(val tier: TierModel?, val purchasePending: Boolean) : UiCommand {
    companion object {
        fun initial() = SubscriptionUiState(tier = null, purchasePending = false)
    }
}
