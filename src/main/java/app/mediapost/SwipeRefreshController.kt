/*
 * Derives an enabled flag for an optional swipe-to-refresh layout from the overlay controller's
 * combined state. A filter collector maps full-player state to true and type-changing or
 * mini-player state to false. For any other state it emits nothing, so the layout keeps its
 * previous setting. With a null layout every update does nothing.
 */
package app.mediapost

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.flow.FlowCombiner
import app.media.model.MediaPostState
import app.video.OverlayMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class SwipeRefreshController(
    private val swipeRefreshLayout: SwipeRefreshLayout?,
    mediaPostStateController: PlayerOverlayController,
    coroutineScope: CoroutineScope
) {

    /**
     * flow {} is cold, so combinedState is only collected once enabledFlow itself is collected.
     */
    private val enabledFlow =
        mediaPostStateController.combinedState.let { combinedState ->
            flow { combinedState.collect(SwipeEnabledFilter(this)) }
        }


    init {
        FlowCombiner
            .collectInto(enabledFlow, coroutineScope) {
                swipeRefreshLayout?.isEnabled = it
            }
    }

    class SwipeEnabledFilter(private val collector: FlowCollector<Boolean>) :
        FlowCollector<MediaPostState> {
        override suspend fun emit(value: MediaPostState) {
            // FullPlayer is checked first, so a full-player state that is also type-changing still
            // enables swiping.
            if (value.presentationType == OverlayMode.FullPlayer)
                collector.emit(true)
            else if (
                value.isTypeChanging() ||
                value.presentationType == OverlayMode.MiniPlayer)
                collector.emit(false)
        }
    }
}
