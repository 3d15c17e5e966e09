/*
 * Turns download requests into an observable list of download data. Each requested item switches
 * observation to the repository's flow for that item's id, and transformLatest cancels the
 * previous observation. Eager sharing in viewModelScope starts collecting when the ViewModel is
 * built, and downloads holds emptyList until the first observed flow emits.
 */
package app.offline.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.offline.download.DownloadData
import app.offline.repository.DownloadsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class DownloadsViewModel(
    private val downloadsRepository: DownloadsRepository
) : ViewModel() {
    private val downloadRequests = MutableSharedFlow<DownloadData>()

    suspend fun requestDownload(downloadData: DownloadData) {
        downloadRequests.emit(downloadData)
    }

    val downloads = downloadRequests
        .transformLatest { emitAll(downloadsRepository.observeDownload(it.id)) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList()
        )
}
