/*
 * Keeps a video container's aspect ratio in step with media state. The wrapping flow passes on
 * only Loading states. The block handed to FlowCombiner.collectInto with the given scope sets the
 * container's ratio from each such state's media type.
 */
package app.mediapost

import app.flow.FlowCombiner
import app.media.model.MediaState
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AspectRatioController(
    videoAspectRatioContainer: AspectRatioFrameLayout,
    mediaPostDataFlow: Flow<MediaState>,
    coroutineScope: CoroutineScope
) {

    private val aspectRatioFlow = AspectRatioFlow(mediaPostDataFlow)

    init {

        FlowCombiner
            .collectInto(aspectRatioFlow, coroutineScope) {
                videoAspectRatioContainer.setAspectRatio(it.mediaType.aspectRatio)
            }
    }

    class AspectRatioFlow(private val upstream: Flow<MediaState>) : Flow<MediaState.Loading> {
        override suspend fun collect(collector: FlowCollector<MediaState.Loading>) {
            upstream.collect(AspectRatioFilter(collector))
        }

        class AspectRatioFilter(private val collector: FlowCollector<MediaState.Loading>) :
            FlowCollector<MediaState> {
            override suspend fun emit(value: MediaState) {
                // Other states are dropped without emitting, so the container keeps the ratio from
                // the last Loading state.
                if (value is MediaState.Loading) {
                    collector.emit(value)
                }
            }
        }
    }
}
