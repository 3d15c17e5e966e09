/*
 * Connects a double-tap player view and its overlay to the player, media and picture-in-picture
 * flows. In init, it installs an overlay listener that disables the view's own controller while a
 * double-tap animation runs. It then starts collectors in the given scope that push the current
 * player, double-tap enablement, control visibility, thumbnail, duration, scrub position and video
 * visibility into the view. Back-button clicks are emitted into a shared flow that callers read
 * through backClicks or showRequests.
 */
package com.ixlator.wla.android.video.overlay

import android.view.View
import app.cast.playback2.CastPlaybackViewModel
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapOverlay
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView
import com.ixlator.wla.android.video.views.CustomStyledPlayerControlView
import com.google.android.exoplayer2.ui.DefaultTimeBar
import app.core.StringResIds
import app.ui.DurationFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.media.model.MediaPostState
import app.media.model.MediaState
import app.media.model.MediaType
import pip.PipController.PipEffect
import app.flow.FlowCombiner
import app.video.OverlayMode
import app.video.loadImage

/** Binds a [CustomDoubleTapPlayerView] and its [CustomDoubleTapOverlay] to the player, media and
 * picture-in-picture state flows. */
internal class DoubleTapOverlayController(
    private val videoView: CustomDoubleTapPlayerView,
    doubleTapOverlay: CustomDoubleTapOverlay,
    pictureInPictureEventsFlow: Flow<PipEffect?>,
    mediaPostStateFlow: Flow<MediaPostState>,
    playerSwitcher: CastPlaybackViewModel,
    private val mediaPostBottomSheetAdapter: MediaPostBottomSheetAdapter,
    mediaDataFlow: Flow<MediaState>,
    private val coroutineScope: CoroutineScope,
) : ReceiverNameBinding, PlayerViewProvider {

    /**
     * Created with no replay or buffer, so a click emitted while nothing is collecting is dropped,
     * and with collectors present emit suspends until they receive it.
     */
    private val backClickChannel = MutableSharedFlow<Unit>()

    val backClicks: SharedFlow<Unit> = backClickChannel

    /** Back clicks, each a request to show the post's player collapsed. */
    fun showRequests(): Flow<Unit> = backClicks

    /**
     * Emits true only for the FullPlayer presentation, and distinctUntilChanged stops repeated
     * states from reassigning doubleTapEnabled.
     */
    private val fullPlayerFlow: Flow<Boolean> =
        mediaPostStateFlow.map { it.presentationType == OverlayMode.FullPlayer }.distinctUntilChanged()

    /**
     * Controls are allowed only in full-player state when the latest effect is neither Entered nor
     * SuccessfullyRequested; for example, a full-player state with Entered yields false and hides
     * the controls, while a null effect leaves the decision to the state alone.
     */
    private val pipAllowedFlow: Flow<Boolean> =
        FlowCombiner.combine(
            mediaPostStateFlow,
            pictureInPictureEventsFlow,
            { a, b ->
                val isAutoEnter = b == PipEffect.Entered
                val isClick = b == PipEffect.SuccessfullyRequested
                !isAutoEnter && !isClick && a != null && a.isFullPlayer()
            }
        ).distinctUntilChanged()

    /**
     * Emits a thumbnail URL, not a name: content shows when media is neither Idle nor Loading and
     * the player has nothing local to show or is buffering; for example, Loaded media while local
     * content plays unbuffered yields null.
     */
    private val receiverName = combine(mediaDataFlow, playerSwitcher.playerInfoFlow) { a, b ->
        val showContent = a !is MediaState.Idle && a !is MediaState.Loading && (!b.hasContentToShowLocally || b.isBuffering)
        if (showContent) {
            when (a) {
                is MediaState.Loaded -> a.mediaData.thumbnailUrl
                else -> null
            }
        } else null
    }

    /**
     * A missing duration is formatted as 0L.
     */
    private val durationText = playerSwitcher.playerInfoFlow.map { DurationFormatter.format(it.mediaDuration ?: 0L) }

    init {
        // Keeps the overlay and the controller from showing together: the overlay is visible and
        // the controller disabled during the seek animation, and this is reversed when it ends.
        doubleTapOverlay.setPerformListener(object : CustomDoubleTapOverlay.PerformListener {
            override fun onAnimationEnd() {
                with(doubleTapOverlay) { setVisibility(View.GONE) }
                videoView.setUseController(true)
            }

            override fun onAnimationStart() {
                with(doubleTapOverlay) { setVisibility(View.VISIBLE) }
                videoView.setUseController(false)
            }
        })

        // Each new player goes to both the view and the overlay, so the overlay's seeks act on the
        // player being shown.
        FlowCombiner.collectInto(playerSwitcher.playerStateFlow, coroutineScope) { player ->
            videoView.setPlayer(player)
            doubleTapOverlay.setPlayer(player)
        }

        FlowCombiner.collectInto(fullPlayerFlow, coroutineScope) { enableDoubleTap -> videoView.doubleTapEnabled = enableDoubleTap }

        FlowCombiner.collectInto(pipAllowedFlow, coroutineScope) { pipAllowed -> if (pipAllowed) videoView.showControls() else videoView.hideControls() }

        FlowCombiner.collectInto(receiverName, coroutineScope) { url ->
            videoView.thumbnail.loadImage(url)
        }

        FlowCombiner.collectInto(durationText, coroutineScope) { duration ->
            videoView.timeDuration?.text = duration
        }

        // Each scrub position from the time bar is shown as formatted text in the progress label.
        FlowCombiner.collectInto(timeBarScrubs(), coroutineScope) { timeMs ->
            with(videoView) { timeProgress.text = DurationFormatter.format(timeMs) }
        }

        // Only typed states change visibility, and other states leave the view as it was.
        FlowCombiner.collectInto(mediaDataFlow, coroutineScope) { mediaState ->
            if (mediaState is MediaState.TypedMediaState) {
                when (mediaState.mediaType) {
                    MediaType.Video -> with(videoView) { setVisibility(View.VISIBLE) }
                    else -> with(videoView) { setVisibility(View.GONE) }
                }
            }
        }

        // The label lambda inserts the receiver name into the receiver string resource.
        bindPlaybackInfo(
            videoView.receiverName, playerSwitcher, mediaPostStateFlow, mediaPostBottomSheetAdapter,
            { receiverName -> videoView.context.getString(StringResIds.receiverLabel, receiverName) },
            coroutineScope,
        )

        configurePlayerView()
    }

    override fun getPlayerControlView(): CustomStyledPlayerControlView
        = videoView.playerControlView

    override fun getTimeBarView(): DefaultTimeBar?
        = videoView.timeBarView

    private fun configurePlayerView() {

        videoView.setUseController(true)

        videoView.setControllerAutoShow(true)
        videoView.setControllerHideOnTouch(true)
        // The controller hides 2500 ms after it is shown unless touched again.
        videoView.setControllerShowTimeoutMs(2500)

        videoView.setShowFastForwardButton(false)
        videoView.setShowRewindButton(false)
        videoView.setShowNextButton(false)
        videoView.setShowPreviousButton(false)

        // If the view has no back button, no click listener is set.
        videoView.backButton?.setOnClickListener { button -> onBackClicked(button) }
    }

    private fun onBackClicked(button: View) {
        // Launching in the scope lets the click handler call the suspending emit without blocking.
        coroutineScope.launch {
            backClickChannel.emit(Unit)
        }
    }
}
