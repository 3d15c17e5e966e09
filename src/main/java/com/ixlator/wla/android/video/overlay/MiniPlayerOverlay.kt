/*
 * Drives a mini-player strip from several state flows: it sizes the strip from the post's
 * presentation mode and the bottom-sheet offset, and shows either a loading view or the controls.
 * The init block wires the click listeners and collects each derived flow in the given scope into
 * its matching view. Play/pause acts on whichever player currentPlayerFlow holds at click time. A
 * one-second loop, run only while playing, refreshes the progress bar. Close clicks are only
 * emitted on closeEventsFlow.
 */
package com.ixlator.wla.android.video.overlay

import androidx.core.view.isVisible
import app.cast.playback2.Player
import app.cast.playback2.CastPlaybackViewModel.PlayerInfo
import app.core.DrawableResIds
import app.flow.FlowCombiner
import app.media.model.MediaPostState
import app.media.model.MediaState
import app.media.model.MediaType
import app.mediapost.MiniPlayerViews
import app.video.OverlayMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class MiniPlayerOverlay(
    mediaPostBottomSheetAdapter: MediaPostBottomSheetAdapter,
    playerInfoFlow: StateFlow<PlayerInfo>,
    mediaPostStateFlow: Flow<MediaPostState>,
    private val miniPlayerViews: MiniPlayerViews,
    private val miniPlayerHeight: Int,
    mediaPostDataFlow: Flow<MediaState>,
    private val currentPlayerFlow: StateFlow<Player?>,
    allPlayerViewProgressProvider: PlaybackStateCombiner,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * No replay or buffer is configured, so emit suspends until every current collector takes the
     * event, and a close with no collector is dropped.
     */
    private val _closeEvents = MutableSharedFlow<Unit>()
    public val closeEventsFlow: SharedFlow<Unit> = _closeEvents

    /** Close clicks, after which the post's player is hidden. */
    public fun playbackState(): Flow<Unit> = closeEventsFlow

    public val sheetHeight: Flow<Int> = combine(
        mediaPostStateFlow,
        mediaPostBottomSheetAdapter.offsetFlow,
    ) { postState, offset ->
        when {
            // Hidden mode collapses the strip to 0 unless a type change is in progress. A positive
            // offset keeps full height, and a negative one shrinks it proportionally: height 200
            // with offset -0.25 gives 200 + (-50) = 150.
            postState.presentationType == OverlayMode.Hidden && !postState.isTypeChanging -> 0
            offset > 0f -> miniPlayerHeight
            else -> miniPlayerHeight + (miniPlayerHeight * offset).toInt()
        }
    }

    /**
     * True only in MiniPlayer mode, and then only while media loads or when loaded audio or video
     * has no player yet; any current player hides the loading view.
     */
    private val loadingVisible = combine(
        mediaPostDataFlow,
        currentPlayerFlow,
        mediaPostStateFlow,
    ) { mediaState, player, postState ->
        when {
            postState.presentationType != OverlayMode.MiniPlayer -> false
            mediaState is MediaState.Loading -> true
            player != null -> false
            else -> when ((mediaState as? MediaState.Loaded)?.mediaType) {
                in listOf(MediaType.Audio, MediaType.Video) -> true
                else -> false
            }
        }
    }

    /**
     * Controls are shown exactly when the loading view is hidden.
     */
    private val controlsVisible = loadingVisible.map { !it }
    private val showPauseButton = playerInfoFlow.map { it.showPauseButton }.distinctUntilChanged()
    private val isPlaying = playerInfoFlow.map { it.isPlaying }.distinctUntilChanged()
    private val playPauseVisible =
        mediaPostDataFlow.map { it is MediaState.TypedMediaState && it.mediaType in listOf(MediaType.Video, MediaType.Audio) }.distinctUntilChanged()

    private var job: Job? = null

    init {
        miniPlayerViews.miniPlayerCloseButton.setOnClickListener { onCloseClick() }
        miniPlayerViews.miniPlayerPlayPauseButton.setOnClickListener { onPlayPauseClick() }
        // Each loaded media sets the title and redraws progress for the current player.
        FlowCombiner.collectInto(
            mediaPostDataFlow.filterIsInstance<MediaState.Loaded>().map { it.mediaData },
            coroutineScope,
        ) { mediaData ->
            setTitle(mediaData.title)
            updateProgress()
        }
        FlowCombiner.collectInto(loadingVisible, coroutineScope) {
            miniPlayerViews.loadingView.isVisible = it
        }
        FlowCombiner.collectInto(controlsVisible, coroutineScope) {
            miniPlayerViews.controlsContainer.isVisible = it
        }
        FlowCombiner.collectInto(showPauseButton, coroutineScope) { showPauseButton ->
            setPlayPauseIcon(showPauseButton)
        }
        FlowCombiner.collectInto(playPauseVisible, coroutineScope) {
            miniPlayerViews.miniPlayerPlayPauseButton.isVisible = it
        }
        FlowCombiner.collectInto(isPlaying, coroutineScope) { isPlaying ->
            updatePlaybackProgress(isPlaying)
        }
        // The progress bar fades along with the sheet's offset.
        FlowCombiner.collectInto(mediaPostBottomSheetAdapter.offsetFlow, coroutineScope) { offset ->
            miniPlayerViews.miniPlayerProgressBar.setFadeFraction(offset)
        }
        // Any change in the combined playback state redraws progress outside the one-second loop.
        FlowCombiner.collectInto(allPlayerViewProgressProvider.combined, coroutineScope) {
            updateProgress()
        }
    }

    private fun currentPlayer(): Player? = currentPlayerFlow.value

    private fun onCloseClick() {
        // Emitting in a coroutine keeps the click handler from suspending while collectors receive
        // the event.
        coroutineScope.launch {
            _closeEvents.emit(Unit)
        }
    }

    /**
     * Does nothing when no player is set; otherwise toggling playWhenReady pauses or resumes
     * without seeking.
     */
    private fun onPlayPauseClick() {
        currentPlayer()?.apply {
            // playback has ended: restart from the beginning
            if (playbackState == 4) {
                seekTo(0)
                play()
                updateProgress()
            } else {
                this.playWhenReady = !this.playWhenReady
            }
        }
    }

    private fun setPlayPauseIcon(showPause: Boolean) {
        val iconRes = if (showPause) {
            DrawableResIds.ic_pause
        } else {
            DrawableResIds.ic_play
        }
        miniPlayerViews.miniPlayerPlayPauseButton.setIconResource(iconRes)
    }

    private fun updatePlaybackProgress(isPlaying: Boolean) {
        if (isPlaying) {
            startProgressUpdates()
        } else {
            stopProgressUpdates()
        }
    }

    private fun setTitle(title: String) {
        miniPlayerViews.miniPlayerTitle.text = title
    }

    private fun startProgressUpdates() {
        // Cancelling any previous loop first keeps at most one ticker running.
        stopProgressUpdates()
        job = coroutineScope.launch {
            while (true) {
                // View updates are forced onto the main dispatcher, since the scope's own
                // dispatcher is not fixed here.
                withContext(Dispatchers.Main) { updateProgress() }
                delay(1000L)
            }
        }
    }

    private fun stopProgressUpdates() {
        // Drawing once before cancelling leaves the bar at the position where playback stopped.
        updateProgress()
        job?.cancel()
        job = null
    }

    /**
     * Progress is a truncated percentage of duration: position 30000 of 120000 gives 3000000 /
     * 120000 = 25. With no player, the bar shows 0.
     */
    private fun updateProgress() {
        val progress = currentPlayer()?.let { player ->
            val duration = player.duration
            val position = currentPlayer()?.currentPosition ?: 0L
            (100 * position).toFloat() / duration
        } ?: 0f
        miniPlayerViews.miniPlayerProgressBar.setProgress(progress.toInt())
    }

    public companion object
}
