/*
 * Composes an end-of-video overlay from the SearchViewModel's current result. Whenever
 * currentVideoId changes, that id is submitted as a query. While the results state holds a
 * DownloadData, videoEndOverlay is shown with its title, thumbnail and publish date. Nothing is
 * drawn while the result is null.
 */
package app.offline.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.offline.download.DownloadData
import app.video.endoverlay.VideoEndOverlayData
import app.video.endoverlay.videoEndOverlay
import androidx.compose.runtime.currentComposer

@Composable
fun OfflineVideoEndOverlay(
    viewModel: SearchViewModel,
    currentVideoId: String,
    showOverlay: Boolean,
    onPlayNext: (DownloadData) -> Unit,
    onClose: () -> Unit
) {
    val resultsState = viewModel.results.collectAsState()
    // Keyed on currentVideoId, so the query is resubmitted only when the id changes, not on every
    // recomposition.
    LaunchedEffect(currentVideoId) {
        viewModel.submitQuery(currentVideoId)
    }
    // Holds the whole DownloadData, not just a URL. Reading it inside composition makes the
    // overlay recompose when the results change.
    val thumbnailUrl = getCurrentDownload(resultsState)

    thumbnailUrl?.let {
        val data = VideoEndOverlayData(
            it.title,
            it.thumbnailUrl,
            it.publishedDate
        )
        videoEndOverlay(
            data,
            showOverlay,
            { onPlayNext(it) },
            onClose
        )
    }
}

private fun getCurrentDownload(
    resultsState: State<DownloadData?>
) = resultsState.value
