/*
 * Resizes the media container as the bottom sheet slides. The sheet's offset, the overlay
 * controller's combined state and the latest Loading media state are merged into one triple. In
 * full-player mode the collector stretches the container to its parent's height. Otherwise it
 * sizes the container from the offset, the root's width, the media aspect ratio and a collapsed
 * height. combine waits until all three sources have emitted once, so no resize happens before the
 * first Loading state arrives.
 */
package app.mediapost

import android.view.View
import android.view.ViewGroup
import app.core.DimenResIds
import app.flow.FlowCombiner
import app.media.model.MediaState
import com.ixlator.wla.android.video.overlay.MediaPostBottomSheetAdapter
import com.ixlator.wla.android.video.views.ResizableMediaContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class MediaPostResizer(
    resizableMediaContainer: ResizableMediaContainer,
    mediaPostRoot: View,
    mediaPostBottomSheetAdapter: MediaPostBottomSheetAdapter,
    mediaPostStateController: PlayerOverlayController,
    mediaPostDataStateFlow: Flow<MediaState>,
    coroutineScope: CoroutineScope
) {

    /**
     * Read once at construction from dimension resources; toInt truncates, so 120.75 pixels
     * becomes 120.
     */
    private val collapsedHeight =
        mediaPostRoot.resources.getDimension(DimenResIds.dimenC).toInt()

    private val resizeStateFlow = ResizeStateFlow(mediaPostDataStateFlow)

    init {
        FlowCombiner
            .collectInto(
                combine(
                    mediaPostBottomSheetAdapter.offsetFlow,
                    mediaPostStateController.combinedState,
                    resizeStateFlow
                ) { slideOffset, state, mediaState ->
                    val mediaCamera = mediaState.mediaType.aspectRatio
                    // Only the aspect ratio of the media type is kept, and the collector below
                    // receives it under the name cameraType.
                    Triple(slideOffset, state, mediaCamera)
                },
                coroutineScope
            ) { (slideOffset, state, cameraType) ->
                if (state.isFullPlayer())
                    // The full-player branch ignores the slide offset entirely, so sheet movement
                    // has no effect while in that mode.
                    setFullHeight(resizableMediaContainer)
                else
                    resizableMediaContainer
                        .resizeToAspectRatio(
                            slideOffset, mediaPostRoot.width, cameraType, collapsedHeight
                        )
            }
    }

    private fun setFullHeight(
        container: ResizableMediaContainer
    ) {
        // The params object is reassigned after changing its height, because assigning
        // layoutParams makes the view request a new layout, which a bare field change would not
        // do.
        val newLayoutParams = container.layoutParams
        newLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        container.layoutParams = newLayoutParams
    }

    /**
     * Same Loading-only filter as in AspectRatioController, so between Loading states the resize
     * reuses the last Loading aspect ratio.
     */
    class ResizeStateFlow(private val upstream: Flow<MediaState>) : Flow<MediaState.Loading> {
        override suspend fun collect(collector: FlowCollector<MediaState.Loading>) {
            upstream.collect(ResizeStateCollector(collector))
        }

        class ResizeStateCollector(private val collector: FlowCollector<MediaState.Loading>) :
            FlowCollector<MediaState> {
            override suspend fun emit(value: MediaState) {
                if (value is MediaState.Loading) {
                    collector.emit(value)
                }
            }
        }
    }


}
