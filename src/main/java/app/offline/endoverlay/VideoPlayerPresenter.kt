/*
 * Binds a double-tap player view to offline playback. It attaches the shared player only for an
 * offline media source, hides the view unless the downloaded item is a video, and shows or hides
 * controls based on picture-in-picture events. Each input flow is mapped by a small hand-written
 * Flow wrapper and collected through FlowCombiner in the lifecycle's coroutine scope. Back-button
 * taps are republished through backClickFlow, and the double-tap overlay listener turns the
 * controller off while the overlay is showing.
 */
package app.offline.endoverlay

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.cast.playback2.CastPlaybackViewModel
import app.core.DrawableResIds
import app.flow.FlowCombiner
import app.media.model.MediaSource
import app.media.model.MediaType
import app.offline.download.DownloadData
import app.ui.DurationFormatter
import app.video.loadImage
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapOverlay
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView
import com.ixlator.wla.android.video.overlay.PlayerViewProvider
import com.ixlator.wla.android.video.views.CustomStyledPlayerControlView
import com.google.android.exoplayer2.ui.DefaultTimeBar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import pip.PipController

internal class VideoPlayerPresenter(
    val playerView: CustomDoubleTapPlayerView,
    playerSwitcher: CastPlaybackViewModel,
    doubleTapOverlay: CustomDoubleTapOverlay,
    pictureInPictureEventsFlow: Flow<PipController.PipEffect>,
    downloadDataFlow: Flow<DownloadData>,
    private val lifecycle: Lifecycle,
) : PlayerViewProvider {

    override fun getPlayerControlView(): CustomStyledPlayerControlView = playerView.playerControlView
    /**
     * The non-null assertion throws a NullPointerException if the view has no time bar.
     */
    override fun getTimeBarView(): DefaultTimeBar = playerView.timeBarView!!

    private val lifecycleScope
        get() = lifecycle.coroutineScope

    /**
     * This has no replay and no buffer, so a tap made while nothing collects backClickFlow is
     * dropped rather than delivered later.
     */
    private val backClickEvents = MutableSharedFlow<Unit>()
    val backClickFlow: SharedFlow<Unit> = backClickEvents

    private val durationText: Flow<String> =
        DurationFlowMapper(downloadDataFlow)
    private val controlsVisible: Flow<Boolean> =
        ControlsFlowMapper(pictureInPictureEventsFlow).distinctUntilChanged()

    init {
        doubleTapOverlay.listener = DoubleTapOverlayListener(doubleTapOverlay, this)

        // Only an offline media source gets the player attached to this view.
        FlowCombiner.collectInto(combine(
            playerSwitcher.playerStateFlow,
            playerSwitcher.mediaSourceFlow,
        ) { player, mediaState ->
            player.takeIf { mediaState is MediaSource.OfflineMedia }
        }, lifecycleScope) { player ->
            playerView.player = player
            doubleTapOverlay.player = player
            playerView.showControls()
        }

        FlowCombiner.collectInto(controlsVisible, lifecycleScope) { visible ->
            if (visible) playerView.showControls() else playerView.hideControls()
        }

        FlowCombiner.collectInto(durationText, lifecycleScope) {
            playerView.timeDuration?.text = it
        }

        playerView.doubleTapEnabled = true

        playerView.thumbnail.loadImage()
        playerView.receiverName.visibility = View.GONE
        playerView.backButton?.apply {
            // The click listener cannot suspend, so the emit is launched in the lifecycle scope;
            // taps after that scope is cancelled emit nothing.
            setOnClickListener { lifecycleScope.launch { backClickEvents.emit(Unit) } }
            setImageResource(DrawableResIds.backButtonIcon)
        }

        playerView.mediaRouteButton?.visibility = View.GONE

        FlowCombiner.collectInto(
            positionFlow,
            lifecycleScope,
        ) {
            playerView.timeProgress.text = DurationFormatter.format(it)
        }

        FlowCombiner.collectInto(
            MediaTypeFlowMapper(downloadDataFlow),
            lifecycleScope,
        ) { mediaType ->
            when (mediaType) {
                // Only MediaType.Video keeps the player view visible; every other type hides the
                // whole view.
                MediaType.Video -> playerView.visibility = View.VISIBLE
                else -> playerView.visibility = View.GONE
            }
        }

        configureControls()
    }

    /**
     * This sets the controller to appear automatically, hide on touch and hide after 2500 ms
     * without interaction, and removes the fast-forward, rewind, next and previous buttons.
     */
    private fun configureControls() = playerView.apply {
        useController = true
        controllerAutoShow = true
        controllerHideOnTouch = true
        controllerShowTimeoutMs = 2500
        setShowFastForwardButton(false)
        setShowRewindButton(false)
        setShowNextButton(false)
        setShowPreviousButton(false)
    }

    private class DoubleTapOverlayListener(
        private val overlay: CustomDoubleTapOverlay,
        private val presenter: VideoPlayerPresenter,
    ) : CustomDoubleTapOverlay.Listener {

        /**
         * Hiding the overlay turns the controller back on, undoing onOverlayShown.
         */
        override fun onOverlayHidden() {
            overlay.visibility = View.GONE
            presenter.playerView.useController = true
        }

        override fun onOverlayShown() {
            overlay.visibility = View.VISIBLE
            // Turning off the controller while the overlay is visible stops the two from being
            // shown at the same time during double-tap seeking.
            presenter.playerView.useController = false
        }
    }

    /**
     * This emits one formatted string for each DownloadData that is collected, and nothing until
     * downloadDataFlow emits. Each collection starts a new upstream collection, with no sharing.
     */
    private class DurationFlowMapper(private val downloadDataFlow: Flow<DownloadData>) :
        Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            downloadDataFlow.collect(DurationFlowCollector(collector))
        }

        private class DurationFlowCollector(private val collector: FlowCollector<String>) :
            FlowCollector<DownloadData> {
            override suspend fun emit(value: DownloadData) {
                collector.emit(
                    DurationFormatter.format(value.duration)
                )
            }
        }
    }

    /**
     * This passes through only the mediaType of each DownloadData. Repeated values are not
     * filtered, so the visibility is set again on every download update.
     */
    private class MediaTypeFlowMapper(private val downloadDataFlow: Flow<DownloadData>) :
        Flow<MediaType> {
        override suspend fun collect(collector: FlowCollector<MediaType>) {
            downloadDataFlow.collect(MediaTypeFlowCollector(collector))
        }

        private class MediaTypeFlowCollector(private val collector: FlowCollector<MediaType>) :
            FlowCollector<DownloadData> {
            override suspend fun emit(value: DownloadData) {
                collector.emit(
                    value.mediaType
                )
            }
        }
    }

    // Controls stay hidden while picture-in-picture is entered or requested.
    private class ControlsFlowMapper(private val pipEvents: Flow<PipController.PipEffect>) :
        Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            pipEvents.collect(ControlsFlowCollector(collector))
        }

        private class ControlsFlowCollector(private val collector: FlowCollector<Boolean>) :
            FlowCollector<PipController.PipEffect> {
            /**
             * Any effect other than Entered and SuccessfullyRequested maps to true and brings the
             * controls back, for example after picture-in-picture ends.
             */
            override suspend fun emit(value: PipController.PipEffect) {
                collector.emit(
                    when (value) {
                        PipController.PipEffect.Entered -> false
                        PipController.PipEffect.SuccessfullyRequested -> false

                        else -> true
                    }
                )
            }
        }
    }
}
