package app.offline.endoverlay;

import app.flow.FlowCombiner;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import kotlinx.coroutines.CoroutineScope;

/**
 * Keeps no reference to the container or the flow; all of its work happens in the constructor.
 */
public final class OfflineVideoAspectRatioController {

    public OfflineVideoAspectRatioController(AspectRatioFrameLayout videoAspectRatioContainer, kotlinx.coroutines.flow.Flow dataFlow, CoroutineScope coroutineScope) {
        // Keeps the container's aspect ratio in step with each emitted download data.
        FlowCombiner.instance.collectInto(dataFlow, coroutineScope, new AspectRatioBinding(videoAspectRatioContainer));
    }
}
