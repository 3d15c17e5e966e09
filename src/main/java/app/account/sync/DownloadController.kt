package app.account.sync

import app.media.usecase.MediaDataUseCase
import app.offline.download.DownloadData
import app.offline.endoverlay.OfflineDownloadController
import kotlinx.coroutines.flow.Flow

/** A holder of the downloader and media lookup that can re-check its downloads with the server. */
interface DownloadController : SubscriptionIntent {
    val downloader: OfflineDownloadController
    val mediaData: MediaDataUseCase

    override val mediaSource: MediaDataUseCase get() = mediaData
    override val downloadStore: OfflineDownloadController get() = downloader
}

/** Re-checks the first list of downloads with the server. */
suspend fun DownloadController.fetchDownloads(downloads: Flow<List<DownloadData>>, cookies: Map<*, *>) {
    syncAccounts(this, downloads, cookies)
}
