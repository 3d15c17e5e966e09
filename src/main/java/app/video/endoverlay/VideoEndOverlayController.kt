/*
 * Shows a Compose overlay inside the player view when playback reaches its end state, and offers
 * replay and close actions there. Media state is narrowed to the loaded item's next video, then to
 * its title, thumbnail and parsed publish date for display. Visibility combines post state,
 * picture-in-picture events, playback state and an internal flag that turns true on the end state
 * and false whenever replay or close is pressed. Collection is wired once from init, and pressing
 * replay publishes the next video's resolved URL on visibilityFlow.
 */
package app.video.endoverlay

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.cast.playback2.CastPlaybackViewModel
import app.core.WidgetResIds
import app.flow.FlowCombiner
import app.media.model.MediaPostState
import app.media.model.MediaState
import app.media.model.NextVideo
import app.time.TimeFormatting
import app.ui.UrlResolver
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import pip.PipController.PipEffect

class VideoEndOverlayController(
    private val videoView: CustomDoubleTapPlayerView,
    private val pictureInPictureEventsFlow: Flow<PipEffect>,
    private val mediaPostStateFlow: Flow<MediaPostState?>,
    private val playerSwitcher: CastPlaybackViewModel,
    private val mediaDataFlow: Flow<MediaState?>,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Has no replay or buffer, so each emission reaches only the current collectors of
     * overlayStateFlow and suspends until they take it; with no collector it is dropped.
     */
    private val pipEvents = MutableSharedFlow<Unit>()
    /**
     * Carries resolved next-video URLs out of the class. With no replay, a URL emitted while
     * nothing collects visibilityFlow or nextVideoUrls is lost.
     */
    private val postStateEvents = MutableSharedFlow<String>()
    val visibilityFlow: SharedFlow<String> = postStateEvents

    /** The next video's URL, each time the overlay's play-next button is used. */
    fun nextVideoUrls(): Flow<String> = visibilityFlow

    /**
     * Emits true for an ended playback state, false for any other state, and false on each replay
     * or close. It is declared above init, so it is already set when startCollecting reads it.
     */
    private val overlayStateFlow: Flow<Boolean> = merge(
        pipEvents.toFalseFlow(),
        playerSwitcher.playbackStateFlow.toIsPlayingFlow()
    )

    init {
        startCollecting()
    }

    private fun startCollecting() {
        // The overlay shows only outside picture-in-picture, in the full player, once playback has ended
        val isOverlayEnteredFlow = FlowCombiner.combine(
            mediaPostStateFlow,
            pictureInPictureEventsFlow,
            playerSwitcher.playbackStateFlow,
            overlayStateFlow
        ) { mediaPostState, pipEvent, _, isVisible ->
            pipEvent != PipEffect.Entered &&
                    pipEvent != PipEffect.SuccessfullyRequested &&
                    mediaPostState != null && mediaPostState.isFullPlayer() &&
                    isVisible == true
        }.distinctUntilChanged()

        // The overlay contents and the replay target both derive from this flow, so both come from
        // the same next video.
        val adaptedMediaData = mediaDataFlow.toNextVideoFlow()
        val overlayDataFlow = adaptedMediaData.toOverlayDataFlow()

        // If the view is missing, this gives null, and then no content is set and none of the
        // flows is collected.
        val composeView = videoView.findViewById<ComposeView>(WidgetResIds.videoEndOverlayView)
        setOverlayContent(composeView, overlayDataFlow, adaptedMediaData, isOverlayEnteredFlow)
    }

    private fun setOverlayContent(
        composeView: ComposeView?,
        overlayDataFlow: Flow<VideoEndOverlayData?>,
        mediaItemFlow: Flow<NextVideo?>,
        isVisibleFlow: Flow<Boolean>
    ) {
        composeView?.apply {
            // Disposes the composition, and with it every collectAsState collection, when the view
            // leaves the window or is released from a pool.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                val overlayData by overlayDataFlow.collectAsState(initial = null)
                val mediaItem by mediaItemFlow.collectAsState(initial = null)
                // The overlay starts hidden until the combined condition first yields true.
                val isVisible by isVisibleFlow.collectAsState(initial = false)

                // No overlay is composed while there is no loaded next video.
                overlayData?.let { data ->
                    videoEndOverlay(
                        data = data,
                        isVisible = isVisible,
                        onReplay = {
                            coroutineScope.launch {
                                // Hides the overlay before publishing the URL, since both emits
                                // run in order inside one coroutine.
                                pipEvents.emit(Unit)
                                // Uses the next video last collected at click time. If it is null,
                                // only the hiding happens.
                                mediaItem?.let { nextVideo ->
                                    val url = resolveUrl(nextVideo.path)
                                    postStateEvents.emit(url)
                                }
                            }
                        },
                        onClose = {
                            coroutineScope.launch {
                                pipEvents.emit(Unit)
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Only the text after the last slash is passed on, so "media/videos/clip42" becomes "clip42".
     * A path without a slash is passed whole.
     */
    private fun resolveUrl(path: String): String = UrlResolver.resolve(path.substringAfterLast("/"))

    /**
     * Maps every upstream Unit to false and never emits true itself.
     */
    private class InitialFalseFlow(private val pipEvents: Flow<Unit>): Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            pipEvents.collect {
                collector.emit(false)
            }
        }
    }

    /**
     * Emits null for any state that is not Loaded, including null, which removes the overlay while
     * media is not loaded.
     */
    private class MediaItemFlow(private val mediaDataFlow: Flow<MediaState?>): Flow<NextVideo?> {
        override suspend fun collect(collector: FlowCollector<NextVideo?>) {
            mediaDataFlow.collect { mediaState ->
                val data = (mediaState as? MediaState.Loaded)?.mediaData

                collector.emit(data?.nextVideo)
            }
        }
    }

    /**
     * Converts a next video to display data and passes null through unchanged. The publish date is
     * parsed again on each emission.
     */
    private class MediaSummaryFlow(private val mediaItemFlow: Flow<NextVideo?>): Flow<VideoEndOverlayData?> {
        override suspend fun collect(collector: FlowCollector<VideoEndOverlayData?>) {
            mediaItemFlow.collect { media ->
                collector.emit(media?.let {
                    VideoEndOverlayData(
                        media.title,
                        media.thumbnailUrl,
                        TimeFormatting.parseZonedDateTime(media.publishDate)
                    )
                })
            }
        }
    }

    /**
     * Emits for every playback state, true only for the ended one, so any later state hides the
     * overlay again through overlayStateFlow.
     */
    private class IsPlayingFlow(private val playbackStateFlow: Flow<Int>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            playbackStateFlow.collect { playbackState ->
                // 4 is the player's "ended" playback state
                collector.emit(playbackState == 4)
            }
        }
    }

    private fun Flow<MediaState?>.toNextVideoFlow(): Flow<NextVideo?> = MediaItemFlow(this)

    private fun Flow<NextVideo?>.toOverlayDataFlow(): Flow<VideoEndOverlayData?> = MediaSummaryFlow(this)

    private fun Flow<Unit>.toFalseFlow(): Flow<Boolean> = InitialFalseFlow(this)

    private fun Flow<Int>.toIsPlayingFlow(): Flow<Boolean> = IsPlayingFlow(this)
}
