package app.offline.download

import app.media.model.MediaType
import java.time.ZonedDateTime

/**
 * One entry of the download index: the request data stored with the download, its state and
 * progress, and the download's own URI and start time.
 */
data class DownloadData(
    val id: String,
    val status: DownloadStatus,
    val progress: Float,
    val mediaType: MediaType,
    val mediaUrl: String,
    val mediaDuration: Float,
    val title: String,
    val subtitle: String,
    val thumbnailUrl: String,
    val currentTime: Int,
    val userId: Int,
    val userName: String,
    val tierId: String,
    val tagsIds: String,
    val seriesIds: String?,
    val creatorId: Int,
    val creatorName: String,
    val envKey: String,
    val supporterPrefixIdSuffix: String?,
    val publishDate: ZonedDateTime?,
    val playbackId: String,
    val downloadUri: String,
    val addedAt: ZonedDateTime?,
) {
    /** The post id; downloads are keyed by it. */
    val postId: String get() = id

    val date: ZonedDateTime? get() = publishDate

    val publishedDate: ZonedDateTime? get() = publishDate

    val thumbnail: String get() = thumbnailUrl

    /** The media duration in milliseconds; mediaDuration is in seconds. */
    val duration: Long get() = (mediaDuration * 1000).toLong()
}
