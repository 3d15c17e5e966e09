package media

import app.media.model.MediaType

/** A stored download: the post's media data as it was when the download was requested. */
data class DownloadEntity(
    val id: Int,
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
    val publishDate: String?,
    val playbackId: String,
)
