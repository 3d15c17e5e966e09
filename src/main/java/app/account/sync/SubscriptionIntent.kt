package app.account.sync

import app.media.usecase.MediaDataUseCase
import app.offline.endoverlay.OfflineDownloadController
import app.offline.download.DownloadData
import java.time.ZonedDateTime
import media.model.MediaData

/** What a sync pass needs: the media lookup and the download store it marks. */
interface SubscriptionIntent {
    val mediaSource: MediaDataUseCase
    val downloadStore: OfflineDownloadController
}

/** The server's media asset: a new one means the downloaded file is outdated. */
internal val MediaData.mediaId: String get() = playbackId

/** The post's title, compared with the downloaded one. */
internal val MediaData.version: String get() = title

/** The post's publish date, compared with the downloaded one. */
internal val MediaData.modifiedAt: String? get() = publishDate

internal val DownloadData.mediaId: String get() = playbackId

internal val DownloadData.version: String get() = title

internal val DownloadData.modifiedAt: ZonedDateTime? get() = publishDate
