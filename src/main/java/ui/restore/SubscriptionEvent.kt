package ui.restore

import mvi.UiEffect

/**
 * What RestoreViewModel reports once: the restore's result, or an error message to show.
 */
interface SubscriptionEvent : UiEffect {
    object RestoreSuccess : SubscriptionEvent

    object NoSubscriptionToRestore : SubscriptionEvent

    object AlreadyTiedToAnotherAccount : SubscriptionEvent

    object RestoreFailed : SubscriptionEvent

    data class ShowError(val messageRes: Int) : SubscriptionEvent
}
