package restore

import ui.restore.SubscriptionEvent

/**
 * What the restore row shows once: the result of a restore, or that it should close or open a page.
 */
sealed interface RestoreEffect : SubscriptionEvent {
    object ShowSuccess : RestoreEffect

    object ShowFailure : RestoreEffect

    object ShowNoPurchases : RestoreEffect

    object Dismiss : RestoreEffect

    data class OpenUrl(val url: String) : RestoreEffect
}
