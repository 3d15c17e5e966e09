/*
 * Turns download-manager callbacks into a cold flow of download events. Each collector of
 * observeDownloads registers its own DownloadListener. The listener maps each changed download and
 * sends at most one event per change into the flow's channel. It is unregistered when that
 * collector stops.
 */
@file:JvmName("DownloadFlows")

package app.offline.ui

import app.offline.download.DownloadDataMapper
import app.offline.download.DownloadStatus
import app.offline.endoverlay.PostErrorLogger
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager

fun DownloadManager.observeDownloads(): Flow<DownloadEvent> = callbackFlow {
    val listener = DownloadListener(this)
    this@observeDownloads.addListener(listener)

    // awaitClose keeps the producer suspended while the flow is collected and removes the listener
    // on cancellation; callbackFlow throws if the block returns without it.
    awaitClose { this@observeDownloads.removeListener(listener) }
}

/** True when the download started less than a second ago. */
private fun wasAddedWithinSecond(download: Download): Boolean {
    val now = Instant.now()

    val addedAtInstant = Instant.ofEpochMilli(download.startTimeMs)
    val since: Duration = Duration.between(addedAtInstant, now)
    // Duration.seconds rounds toward negative infinity, so a start 999 ms ago gives 0 and counts,
    // 1500 ms ago gives 1 and does not, and a start time slightly in the future also counts.
    return since.seconds < 1
}

/**
 * Emits a downloading event only for downloads that just started, a downloaded event
 * once finished, and logs any error reported with the change.
 */
private class DownloadListener(
    private val producerScope: ProducerScope<DownloadEvent>,
) : DownloadManager.Listener {

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, e: Exception?) {
        DownloadDataMapper.fromDownload(download)?.let {
            val option = when {
                it.status == DownloadStatus.DOWNLOADING && wasAddedWithinSecond(download) -> DownloadEvent.Started(it)
                it.status == DownloadStatus.DOWNLOADED -> DownloadEvent.Finished(it)
                else -> null
            }
            // trySend never suspends inside the callback; if the channel is already closed the
            // event is discarded.
            option?.let(producerScope::trySend)
        }
        e?.let { PostErrorLogger.logPostError(it, download.request.id) }
    }
}
