/*
 * Holds the Wi-Fi-only download setting as a DownloadsSettingsState. The flow is seeded from the
 * stored cellular preference. After that, each value set through setRequirementsMet is written
 * back to the updater as an inverted cellular flag and wrapped in a state object.
 * requirementsState collects eagerly and is null until the first value arrives.
 */
package app.offline.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.offline.download.DownloadsSettingsState
import app.offline.endoverlay.OfflineDownloadsRequirementsUpdater
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class OfflineRequirementsViewModel(
    offlineDownloadsRequirementsUpdater: OfflineDownloadsRequirementsUpdater
) : ViewModel() {

    /**
     * The initial null is filtered out, so nothing is written to the updater before a real change.
     * Setting the same value twice does not run onEach again, because the state flow ignores equal
     * values.
     */
    private val requirementsMet = MutableStateFlow<Boolean?>(null)

    val requirementsState = RequirementsFlow(
        requirementsMet
            .filterNotNull()
            .onEach { requirementsMet ->
                val noAllowedCellular = !requirementsMet
                // The updater receives the negation: met = true passes false, and met = false
                // passes true.
                offlineDownloadsRequirementsUpdater.applyCellularPreference(
                    noAllowedCellular
                )
            }
            .onStart {
                // Seed with the stored preference before any user change
                val allowCellular = offlineDownloadsRequirementsUpdater.allowCellularData
                // A stored allowCellularData of null or false seeds true (Wi-Fi only); true seeds
                // false.
                emit(allowCellular == null || !allowCellular)
            }
    ).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )

    fun setRequirementsMet(met: Boolean) {
        requirementsMet.value = met
    }

    /** The Wi-Fi-only switch: on means downloads wait for an unmetered network. */
    fun onDownloadOverWifiOnlyChanged(downloadOverWifiOnly: Boolean) {
        setRequirementsMet(downloadOverWifiOnly)
    }

    /**
     * Maps each Boolean one-to-one into a DownloadsSettingsState.
     */
    private class RequirementsFlow(
        private val upstream: Flow<Boolean>
    ) : Flow<DownloadsSettingsState> {
        override suspend fun collect(collector: FlowCollector<DownloadsSettingsState>) {
            upstream.collect(RequirementsFlowCollector(collector))
        }

        private class RequirementsFlowCollector(
            private val downstream: FlowCollector<DownloadsSettingsState>
        ) : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                val state = DownloadsSettingsState(value)
                downstream.emit(state)
            }
        }
    }
}
