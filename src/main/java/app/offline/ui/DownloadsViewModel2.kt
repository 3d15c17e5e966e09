/*
 * Holds the downloads screen state for one media type at a time. Changing mediaTypeState restarts
 * the downloader observation, whose lists are shared through downloads. Those lists are combined
 * with the media type into uiState, sorted by status rank and then by date. Because uiState starts
 * eagerly, downloads is subscribed as soon as the view model exists, and Loading is shown until
 * the first list arrives.
 */
package app.offline.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.sync.DownloadController
import app.account.sync.fetchDownloads
import app.media.model.MediaType
import app.media.usecase.MediaDataUseCase
import app.offline.download.DownloadData
import app.offline.download.DownloadStatus
import app.offline.download.DownloadsUiState
import app.offline.endoverlay.OfflineDownloadController
import web.session.CreatorCookieStore
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DownloadsViewModel2(exoDownloader: OfflineDownloadController, mediaDataUseCase: MediaDataUseCase,
    private val cookieStore: CreatorCookieStore) : ViewModel(), DownloadController {
    override val downloader: OfflineDownloadController = exoDownloader
    override val mediaData: MediaDataUseCase = mediaDataUseCase

    // Display order of download states; REMOVING is ranked like DOWNLOADED.
    private val statuses = listOf(
        DownloadStatus.FAILED,
        DownloadStatus.DOWNLOADING,
        DownloadStatus.DOWNLOADED,
        DownloadStatus.IDLE
    )

    private val mediaTypeState = MutableStateFlow(MediaType.Video)
    /**
     * flatMapLatest cancels the observation for the previous type when the type changes; with no
     * replay, a subscriber sees only lists emitted after it joins.
     */
    private val downloads = mediaTypeState.flatMapLatest { downloader.observeDownloads(listOf(it)) }
        .shareIn(viewModelScope, SharingStarted.Lazily, 0)

    private class StatusComparator(
        private val viewModel: DownloadsViewModel2
    ) : Comparator<DownloadData> {
        override fun compare(a: DownloadData, b: DownloadData): Int {
            val statuses = viewModel.statuses
            val aStatus = a.status.takeIf { it != DownloadStatus.REMOVING } ?: DownloadStatus.DOWNLOADED
            val bStatus = b.status.takeIf { it != DownloadStatus.REMOVING } ?: DownloadStatus.DOWNLOADED
            // Ranks by position in statuses, so FAILED (0) sorts before DOWNLOADING (1), and a
            // REMOVING entry compares equal to a DOWNLOADED one (2 vs 2), leaving the tie to
            // DateComparator.
            return statuses.indexOf(aStatus).compareTo(statuses.indexOf(bStatus))
        }
    }

    // Breaks ties newest first; entries without a date sort last.
    private class DateComparator(private val delegate: Comparator<DownloadData>) : Comparator<DownloadData> {
        override fun compare(a: DownloadData, b: DownloadData): Int {
            val comparison = delegate.compare(a, b)

            return if (comparison == 0) {
                val aDate = a.addedAt ?: ZonedDateTime.now().minusYears(1000)
                val bDate = b.addedAt ?: ZonedDateTime.now().minusYears(1000)
                bDate.compareTo(aDate)
            } else comparison
        }
    }

    val uiState: StateFlow<DownloadsUiState> = combine(mediaTypeState, downloads) { mediaType, list ->

        val sorted = list.sortedWith(DateComparator(StatusComparator(this)))
        // An empty download list yields Empty carrying the current media type instead of Success.
        if (sorted.isEmpty()) DownloadsUiState.Empty(mediaType) else DownloadsUiState.Success(sorted, mediaType)

    }.stateIn(viewModelScope, SharingStarted.Eagerly, DownloadsUiState.Loading(MediaType.Video))

    fun removeDownload(downloadId: String) {
        downloader.cancelDownload(downloadId)
    }

    fun refreshDownloads(cookies: Map<String, String>?) {
        // Explicit cookies are used as given, even an empty map; only a null argument falls back
        // to the cookie store's session cookies.
        viewModelScope.launch { fetchDownloads(downloads, cookies ?: cookieStore.getSessionCookies()) }
    }

    fun setMediaType(mediaType: MediaType) {
        mediaTypeState.value = mediaType
    }

    fun saveDownload(downloadData: DownloadData, cookies: Map<String, String>?) {
        downloader.startOfflineDownload(downloadData, cookies)
    }
}
