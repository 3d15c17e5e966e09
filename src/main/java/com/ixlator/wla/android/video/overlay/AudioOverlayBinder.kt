/*
 * Keeps an audio player view in step with playback, media and bottom-sheet flows. The init block
 * binds each source through FlowBindings.collectInto on the given coroutine scope, and the view
 * reacts in the collect callbacks. Three private Flow wrappers turn raw state into a
 * controls-visible flag, a thumbnail URL and formatted duration text. Back clicks become emissions
 * on a shared flow that callers observe.
 */
package com.ixlator.wla.android.video.overlay

import android.view.View
import app.cast.playback2.CastPlaybackViewModel
import com.ixlator.wla.android.video.doubleTap.AudioStyledPlayerView
import com.ixlator.wla.android.video.views.CustomStyledPlayerControlView
import com.google.android.exoplayer2.ui.DefaultTimeBar
import app.core.DrawableResIds
import flow.FlowBindings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.media.model.MediaPostState
import app.media.model.MediaState
import app.media.model.MediaType
import playbackcontrols.PlaybackSpeedController
import app.ui.DurationFormatter
import app.video.OverlayMode
import app.video.loadImage

class AudioOverlayBinder(
    private val playerView: AudioStyledPlayerView,
    playerSwitcher: CastPlaybackViewModel,
    mediaPostStateFlow: Flow<MediaPostState>,
    mediaPostBottomSheetAdapter: MediaPostBottomSheetAdapter,
    mediaDataFlow: StateFlow<MediaState>,
    playbackSpeedToggler: PlaybackSpeedController,
    coroutineScope: CoroutineScope,
) : ReceiverNameBinding, PlayerViewProvider {
    /**
     * Has no replay and no buffer, so a click made while nobody is collecting is lost rather than
     * queued.
     */
    private val backEvents = MutableSharedFlow<Unit>()
    val backEventFlow: SharedFlow<Unit> = backEvents

    /** Back clicks, each a request to show the post's player collapsed. */
    fun showRequests(): Flow<Unit> = backEventFlow
    /**
     * These wrappers must be declared above init, because Kotlin runs property initializers and
     * init blocks in declaration order and init collects them.
     */
    private val controlsVisible = ControlsVisibilityFlow(mediaPostStateFlow)
    private val audioTitle = AudioTitleFlow(mediaDataFlow)

    override fun getPlayerControlView(): CustomStyledPlayerControlView
        = playerView.playerControlView

    override fun getTimeBarView(): DefaultTimeBar
        = playerView.timeBarView

    /**
     * Must stay above the init block for the same ordering reason; if it were moved below, init
     * would read it before it is assigned.
     */
    private val durationText = DurationTextFlow(playerSwitcher.playerInfoFlow)

    init {
        with(FlowBindings) {
            playerSwitcher.playerStateFlow.collectInto(coroutineScope) {
                playerView.player = it
            }
            controlsVisible.collectInto(coroutineScope) {
                when (it) {
                    // Controls show in the full player or while the presentation type is changing;
                    // otherwise the view switches to audio mode.
                    true -> playerView.exitAudioMode()
                    false -> playerView.enterAudioMode()
                }
            }
            audioTitle.collectInto(coroutineScope) {
                // The same URL feeds three image views, and null reaches all three for non-audio
                // or unloaded media.
                playerView.thumbnail.loadImage(it)
                playerView.thumbnailBlurred.loadImage(it, blur = true)
                playerView.thumbnailRounded.loadImage(it, rounded = true, placeholder = DrawableResIds.thumbnailPlaceholder, fillPlaceholder = true)
            }
            positionFlow.collectInto(coroutineScope) {
                playerView.timePosition.text = DurationFormatter.format(it)
            }
            durationText.collectInto(coroutineScope) {
                playerView.timeDuration.text = it
            }
            // Cross-fade the thumbnails and the controls while the bottom sheet slides.
            mediaPostBottomSheetAdapter.offsetFlow.collectInto(coroutineScope) {
                // Offset 0.5 gives scaled 0.6, so blurred alpha 0.25 (capped), thumbnail alpha 0.4
                // and controls alpha 0. Offset 1 gives 0.25, 0 and 1, so the controls only fade in
                // over the second half of the slide.
                val scaled = it * 1.2f
                val transition1 = scaled.coerceAtMost(0.25f)
                val transition2 = (1 - scaled).coerceAtLeast(0f)
                val transition3 = ((it - 0.5f) * 2).coerceIn(0f, 1f)
                playerView.thumbnailBlurred.alpha = transition1
                playerView.thumbnail.alpha = transition2
                playerView.playerControlView.alpha = transition3
            }
            mediaDataFlow.collectInto(coroutineScope) { postState ->
                if (postState is MediaState.Loading) {
                    when (postState.mediaType) {
                        MediaType.Audio -> {
                            // Audio content is shown in a square frame.
                            playerView.contentFrame.setAspectRatio(1F)
                            playerView.visibility = View.VISIBLE
                        }
                        else -> playerView.visibility = View.GONE
                    }
                }
            }
            playerView.backButton.setOnClickListener {
                // emit suspends, so it needs a coroutine; a click listener cannot call it
                // directly.
                coroutineScope.launch {
                    backEvents.emit(Unit)
                }
            }
            playerView.playbackSpeed.setOnClickListener {
                playbackSpeedToggler.applySelectedSpeed()
            }
            // The download button is hidden unconditionally for audio.
            playerView.download.visibility = View.GONE
            playbackSpeedToggler.speedOptions.collectInto(coroutineScope) {
                playerView.playbackSpeed.text = it
            }
            bindPlaybackInfo(
                playerView.receiverName,
                playerSwitcher,
                mediaPostStateFlow,
                mediaPostBottomSheetAdapter,
                coroutineScope = coroutineScope
            )
        }
    }

    private class ControlsVisibilityFlow(
        private val source: Flow<MediaPostState>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect {
                // Emits on every source value, including repeats of the same Boolean.
                collector.emit(it.presentationType == OverlayMode.FullPlayer || it.isTypeChanging)
            }
        }
    }

    private class AudioTitleFlow(
        private val source: Flow<MediaState>
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            source.collect { state ->
                val imageUrl = when (state) {
                    is MediaState.Loaded -> {
                        // A Loaded state whose media is not audio yields null, like every other
                        // state.
                        if (state.mediaData.type == MediaType.Audio) {
                            state.mediaData.thumbnailUrl
                        } else
                            null
                    }
                    is MediaState.Loading -> null
                    else -> null
                }
                collector.emit(imageUrl)
            }
        }
    }

    private class DurationTextFlow(
        private val source: Flow<CastPlaybackViewModel.PlayerInfo>
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect {
                // A missing duration is formatted as zero rather than skipped.
                collector.emit(DurationFormatter.format(it.mediaDuration ?: 0L))
            }
        }
    }
}
