package mappers

import app.media.model.MediaData
import app.offline.download.DownloadRequestData

/** The download request for a post's media data, as the page gives it. */
fun MediaData.toDownloadRequest(): DownloadRequestData =
    DownloadRequestData(
        postId.toString(),
        type,
        mediaUrl,
        mediaDuration,
        title,
        subtitle,
        thumbnailUrl,
        currentTime,
        userId,
        userName,
        tierId,
        tagsIds,
        seriesIds,
        creatorId,
        creatorName,
        envKey,
        supporterPrefixIdSuffix,
        publishDate,
        playbackId,
    )
