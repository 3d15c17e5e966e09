/*
 * Decodes the JSON carried in an ExoPlayer Download's request bytes into DownloadRequestData, then
 * builds a DownloadData from it. The download's own id, URI, start time and percent are added,
 * along with a status derived from its stop reason and state. Stop reasons are checked before the
 * state, so a marked download keeps its mark whatever ExoPlayer reports. For example, stopReason 4
 * with STATE_STOPPED gives NO_ACCESS, not IDLE.
 */
package app.offline.download

import app.core.JsonHolder
import app.time.TimeFormatting
import com.google.android.exoplayer2.offline.Download
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Maps an entry of the ExoPlayer download index to DownloadData, reading the DownloadRequestData
 * JSON attached to its request.
 */
object DownloadDataMapper {
    /** Stop reasons set by OfflineDownloadController when the server check marks a download. */
    const val STOP_REASON_NO_ACCESS = 4
    const val STOP_REASON_NOT_FOUND = 5
    const val STOP_REASON_CHANGED = 6

    /** Null when the download carries no readable request data. */
    @JvmStatic
    fun fromDownload(download: Download): DownloadData? {
        // Kotlin's String(ByteArray) decodes UTF-8. runCatching turns any decode failure, such as
        // empty bytes, malformed JSON or a missing field, into null, so such a download is skipped
        // rather than thrown.
        val requestData = runCatching {
            JsonHolder.json.decodeFromString(DownloadRequestData.serializer(), String(download.request.data))
        }.getOrNull() ?: return null
        // ExoPlayer reports -1 as the percent while the total size is unknown; coerceAtLeast(0f)
        // shows that as 0. addedAt turns startTimeMs into the device's zone.
        return DownloadData(
            id = download.request.id,
            status = toStatus(download),
            progress = download.percentDownloaded.coerceAtLeast(0f),
            mediaType = requestData.mediaType,
            mediaUrl = requestData.mediaUrl,
            mediaDuration = requestData.mediaDuration,
            title = requestData.title,
            subtitle = requestData.subtitle,
            thumbnailUrl = requestData.thumbnailUrl,
            currentTime = requestData.currentTime,
            userId = requestData.userId,
            userName = requestData.userName,
            tierId = requestData.tierId,
            tagsIds = requestData.tagsIds,
            seriesIds = requestData.seriesIds,
            creatorId = requestData.creatorId,
            creatorName = requestData.creatorName,
            envKey = requestData.envKey,
            supporterPrefixIdSuffix = requestData.supporterPrefixIdSuffix,
            publishDate = requestData.publishDate?.let { TimeFormatting.parseZonedDateTime(it) },
            playbackId = requestData.playbackId,
            downloadUri = download.request.uri.toString(),
            addedAt = ZonedDateTime.ofInstant(Instant.ofEpochMilli(download.startTimeMs), ZoneId.systemDefault()),
        )
    }

    /**
     * Any other stop reason, including none, falls through to the state. STATE_QUEUED,
     * STATE_DOWNLOADING and STATE_RESTARTING all reach the else branch as DOWNLOADING.
     */
    private fun toStatus(download: Download): DownloadStatus = when {
        download.stopReason == STOP_REASON_NO_ACCESS -> DownloadStatus.NO_ACCESS
        download.stopReason == STOP_REASON_CHANGED -> DownloadStatus.FAILED
        download.stopReason == STOP_REASON_NOT_FOUND -> DownloadStatus.IDLE
        download.state == Download.STATE_COMPLETED -> DownloadStatus.DOWNLOADED
        download.state == Download.STATE_FAILED -> DownloadStatus.FAILED
        download.state == Download.STATE_REMOVING -> DownloadStatus.REMOVING
        download.state == Download.STATE_STOPPED -> DownloadStatus.IDLE
        else -> DownloadStatus.DOWNLOADING
    }
}
