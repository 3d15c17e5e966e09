package app.settings

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Settings the API client reports to. An unsupported API version is kept as the last event, so a
 * collector that starts later still learns that an upgrade is required.
 */
class AppSettings {
    private val upgradeRequiredEvents = MutableSharedFlow<Unit>(replay = 1)

    val upgradeRequired: SharedFlow<Unit> = upgradeRequiredEvents

    fun onApiNotSupported() {
        upgradeRequiredEvents.tryEmit(Unit)
    }
}
