/*
 * Relays submitted downloads as DownloadEvent values to two consumers. progressState keeps the
 * latest event and is null until one arrives. progressFlow maps each event to PlaybackData, with
 * the playback position read from SharedPreferences. Each collection of progressFlow subscribes to
 * the shared event flow on its own.
 */
package app.offline.ui

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cast.playback.PlaybackDataMappers
import app.media.model.MediaSource
import app.media.model.PlaybackData
import app.offline.download.DownloadData
import app.offline.download.DownloadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MediaProgressViewModel(mediaProgressSharedPreferences: SharedPreferences) : ViewModel() {
    private val downloadEvents = MutableSharedFlow<DownloadEvent>()

    fun submitDownload(downloadData: DownloadData) {
        // emit can suspend, so it runs in a launched coroutine and callers need not be in one.
        viewModelScope.launch {
            downloadEvents.emit(DownloadEvent(downloadData))
        }
    }

    /**
     * Eager start keeps one subscriber on downloadEvents for the ViewModel's whole life.
     */
    val progressState = downloadEvents.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )

    val progressFlow: Flow<PlaybackData> = MappedProgressFlow(
        downloadEvents,
        mediaProgressSharedPreferences
    )

    /**
     * Each collect wraps the downstream collector in a new ProgressCollector, so the preference
     * lookup happens per event for every collector.
     */
    private class MappedProgressFlow(
        private val upstream: Flow<DownloadEvent>,
        private val preferences: SharedPreferences
    ) : Flow<PlaybackData> {
        override suspend fun collect(collector: FlowCollector<PlaybackData>) {
            upstream.collect(ProgressCollector(collector, preferences))
        }

        private class ProgressCollector(
            private val downstream: FlowCollector<PlaybackData>,
            private val preferences: SharedPreferences
        ) : FlowCollector<DownloadEvent> {
            override suspend fun emit(value: DownloadEvent) {
                // This first mapping only supplies the playback id and the fallback time. The cast
                // requires the mapped source to be MediaSource.OfflineMedia; any other source
                // throws ClassCastException.
                val playbackData = PlaybackDataMappers.mapRemote(value.data)
                // Saved position under the key the progress reporter writes, falling back to the mapped one
                val currentTime = preferences.getInt((playbackData.mediaSource as MediaSource.OfflineMedia).playbackId, playbackData.currentTime)
                // The data is mapped a second time from a copy carrying the stored time. For
                // example, a stored 120 replaces the mapped currentTime.
                downstream.emit(PlaybackDataMappers.mapRemote(value.data.copy(
                    currentTime = currentTime
                )))
            }
        }
    }
}
