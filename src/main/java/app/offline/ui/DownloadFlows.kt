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

fun x7.o_2.observeDownloads(): Flow<DownloadEvent> = callbackFlow {
    val listener = DownloadListener(this)
    this@observeDownloads.e(listener)

    awaitClose { this@observeDownloads.x(listener) }
}

/** True when the download started less than a second ago. */
private fun wasAddedWithinSecond(download: x7.b_2): Boolean {
    val now = Instant.now()

    val addedAtInstant = Instant.ofEpochMilli(download.c)
    val since: Duration = Duration.between(addedAtInstant, now)
    // Duration.seconds drops the sub-second part: 999 ms gives 0 and passes, 1000 ms gives 1 and
    // fails. A future timestamp gives a negative value and also passes.
    return since.seconds < 1
}

/**
 * Emits a downloading event only for downloads that just started, a downloaded event
 * once finished, and logs any error reported with the change.
 */
private class DownloadListener(
    private val producerScope: ProducerScope<DownloadEvent>,
) : x7.o_2.d_2 {

    override fun d(downloadManager: x7.o_2, download: x7.b_2, e: Exception?) {
        DownloadDataMapper.toDownloadData(download)?.let {
            val option = when {
                it.status == DownloadStatus.DOWNLOADING && wasAddedWithinSecond(download) -> DownloadEvent.Downloading(it)
                it.status == DownloadStatus.DOWNLOADED -> DownloadEvent.Downloaded(it)
                else -> null
            }
            // trySend never suspends inside the callback; if the channel is closed or full, the
            // event is dropped.
            option?.let(producerScope::trySend)
        }
        // Outside the mapper's let, so an error is logged even when no DownloadData was produced.
        e?.let { PostErrorLogger.logPostError(it, download.a.a) }
    }
}
