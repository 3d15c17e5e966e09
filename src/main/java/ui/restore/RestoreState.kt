package ui.restore

import mvi.UiCommand

/**
 * The restore screen's state: whether a restore is running, and whether the user is logged in.
 */
data class RestoreState(val isLoading: Boolean, val isLoggedIn: Boolean) : UiCommand {
    companion object {
        fun initial() = RestoreState(isLoading = false, isLoggedIn = false)
    }
}

typealias BillingState = RestoreState
