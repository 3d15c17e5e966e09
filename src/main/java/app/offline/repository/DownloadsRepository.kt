package app.offline.repository

import app.offline.download.DownloadData
import app.offline.download.DownloadStatus
import app.offline.endoverlay.OfflineDownloadController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Read access to the downloads for the offline player. */
class DownloadsRepository(private val downloader: OfflineDownloadController) {

    /** The entries with the given id: one while it is downloaded or downloading, else none. */
    fun observeDownload(id: String): Flow<List<DownloadData>> =
        downloader.observeDownloads().map { downloads -> downloads.filter { it.id == id } }

    /**
     * The finished download of the same media type that follows the one with the given id, by
     * date added; null when there is none.
     */
    fun search(id: String): Flow<DownloadData?> =
        downloader.observeDownloads().map { downloads ->
            val current = downloads.firstOrNull { it.id == id } ?: return@map null
            val finished = downloads
                .filter { it.status == DownloadStatus.DOWNLOADED && it.mediaType == current.mediaType }
                .sortedBy { it.addedAt }
            finished.getOrNull(finished.indexOfFirst { it.id == id } + 1)?.takeIf { it.id != id }
        }
}
