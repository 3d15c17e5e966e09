/*
 * Runs a repository search for each submitted query, and a new query cancels the search still
 * running for the previous one. results is null until the first result arrives, and queries
 * submitted before anything collects results are not received.
 */
package app.offline.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.offline.repository.DownloadsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

class SearchViewModel(private val downloadsRepository: DownloadsRepository) : ViewModel() {
    private val queryChannel = MutableSharedFlow<String>()

    val results = queryChannel.flatMapLatest { downloadsRepository.search(it) }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    suspend fun submitQuery(query: String) {
        queryChannel.emit(query)
    }
}
