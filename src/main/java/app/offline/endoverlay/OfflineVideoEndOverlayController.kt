/*
 * Shows an end-of-video Compose overlay inside the player view and reports which download the user
 * chooses to play next. Close signals and player states merge into a visibility stream, which
 * picture-in-picture events then gate before it reaches the overlay composable on a ComposeView
 * from the player layout. Overlay buttons emit into private shared flows: closing hides the
 * overlay, and play-next also publishes its DownloadData through state.
 */
package app.offline.endoverlay

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.cast.playback2.CastPlaybackViewModel
import app.core.WidgetResIds
import app.flow.FlowCombiner
import app.offline.download.DownloadData
import app.offline.ui.OfflineVideoEndOverlay
import app.offline.ui.SearchViewModel
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import pip.PipController

class OfflineVideoEndOverlayController(
    private val videoView: CustomDoubleTapPlayerView,
    private val pictureInPictureEventsFlow: Flow<PipController.PipEffect?>,
    val playerSwitcher: CastPlaybackViewModel,
    private val coroutineScope: CoroutineScope,
    private val activity: ComponentActivity
) {
    /**
     * With no replay or buffer, an emission made while nothing collects is dropped. Every emission
     * only pushes false into the visibility stream.
     */
    private val showFlow = MutableSharedFlow<Unit>()
    private val hideFlow = MutableSharedFlow<DownloadData>()
    /**
     * A collector must already be subscribed when play-next is tapped, or that choice is lost.
     */
    val state: SharedFlow<DownloadData> = hideFlow.asSharedFlow()

    /**
     * The latest value wins. A close or any non-ended state gives false, so a closed overlay
     * returns only when the state becomes 4 again.
     */
    private val visibilityFlow = merge(
        showFlow.map { false },
        // 4 is the player's "ended" state
        playerSwitcher.playbackStateFlow.map { it == 4 }
    )

    /**
     * This runs after the property initializers above, which observeState reads.
     */
    init {
        observeState()
    }

    private fun setOverlayContent(view: ComposeView, e: Flow<Boolean>) {
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        view.setContent {
            // Scopes hiltViewModel below to the activity rather than to this view.
            CompositionLocalProvider(LocalViewModelStoreOwner provides activity) {
                val isVisible = e.collectAsState(initial = false)
                val playbackData =
                    playerSwitcher.playbackDataFlow.collectAsState()

                val vm = hiltViewModel<SearchViewModel>()

                val data = playbackData.value
                // With no playback data, nothing is drawn whatever the visibility.
                if (data != null) {
                    OfflineVideoEndOverlay(
                        viewModel = vm,
                        currentVideoId = data.postId.toString(),
                        showOverlay = isVisible.value,
                        onPlayNext = {
                            // Hide the overlay, then publish the download to replay
                            coroutineScope.launch {
                                // Emitted first so the overlay hides before state collectors react
                                // to the chosen download.
                                showFlow.emit(Unit)
                                hideFlow.emit(it)
                            }
                        },
                        onClose = {
                            coroutineScope.launch {
                                showFlow.emit(Unit)
                            }
                        }
                    )
                }
            }
        }
    }

    private fun observeState() {
        val firstFlow = pictureInPictureEventsFlow
        val secondFlow = playerSwitcher.playbackStateFlow
        val thirdFlow = visibilityFlow

        // Visible only while picture-in-picture is neither entered nor requested.
        val isVisibleFlow = FlowCombiner.instance.combineThree(firstFlow, secondFlow, thirdFlow) { pipEffect, _, endVisible ->
            pipEffect != PipController.PipEffect.Entered &&
                pipEffect != PipController.PipEffect.SuccessfullyRequested &&
                endVisible == true
        }.distinctUntilChanged()

        // If the layout lacks this view, no content is set and the overlay never appears.
        val overlayView = videoView.findViewById<ComposeView>(WidgetResIds.endOverlayComposeView)
        overlayView?.let { setOverlayContent(it, isVisibleFlow) }
    }
}
