/*
 * Keeps the overlay's presentation mode in one state flow and derives every public stream from it.
 * Calls such as hide, showMiniPlayer and showFullPlayer, or a configuration change, write the
 * mode. The bottom sheet adapter gets the same mutable flow at construction, so it sees each
 * change. combinedState pairs the mode with the adapter's expanded state and is shared in the
 * given scope, and the full-player and visibility flows read from it. visibilityEvents emits a
 * media post URL while the overlay is hidden, then switches to the mini player.
 */
package app.mediapost

import app.media.model.MediaPostConfiguration
import app.media.model.MediaPostState
import app.media.model.MediaSource
import app.video.OverlayMode
import com.ixlator.wla.android.video.overlay.MediaPostBottomSheetAdapter
import com.ixlator.wla.android.video.service.PlaybackServiceConnector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class PlayerOverlayController(
    mediaPostBottomSheetAdapter: MediaPostBottomSheetAdapter,
    private val playerServiceBinder: PlaybackServiceConnector,
    coroutineScope: CoroutineScope,
) {
    /**
     * Starts Hidden, so the overlay shows nothing until a call or a configuration change sets
     * another mode.
     */
    private val visibilityState = MutableStateFlow(OverlayMode.Hidden)

    // Emits the media post URL while the overlay is hidden, then shows the mini player.
    val visibilityEvents: Flow<String> =
        combineTransform(
            visibilityState,
            playerServiceBinder.state
                .filterIsInstance<PlaybackServiceConnector.PlaybackServiceState.BoundState>()
                .mapNotNull { it.playbackData }
                .distinctUntilChanged()
                .map { it.mediaSource },
        ) { mode, mediaSource ->
            if (mode == OverlayMode.Hidden && mediaSource is MediaSource.MediaPost) {
                // Upstream distinctUntilChanged stops repeated playback data from firing again,
                // but a later return to Hidden emits the latest media post URL once more.
                emit(mediaSource.url)
            }
        }.onEach {
            // Switching to MiniPlayer makes the next combine pass fail the Hidden check, so at
            // most one URL is emitted each time the overlay is hidden.
            showMiniPlayer()
        }

    /**
     * Built lazily, so the shared flow starts only on first access; it holds hidden() until both
     * sources have emitted, and it stops collecting them when no subscriber remains.
     */
    val combinedState by lazy {
        combine(
            visibilityState,
            mediaPostBottomSheetAdapter.expandedState,
        ) { mode, visible ->
            MediaPostState(mode, visible)
        }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(), MediaPostState.hidden())
    }

    // Derived from the single consolidated combine above
    val fullPlayerFlow by lazy {
        combinedState.map { it.isFullPlayer }
    }

    /**
     * Holds true for any mode other than Hidden, starting from false.
     */
    val hiddenStateFlow by lazy {
        combinedState
            .map { it.presentationType != OverlayMode.Hidden }
            .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), false)
    }

    init {
        // Passes the flow itself rather than its current value, so the adapter sees every later
        // mode change.
        mediaPostBottomSheetAdapter.setPresentationType(visibilityState)
    }

    private val isFullPlayer: Boolean
        get() = visibilityState.value == OverlayMode.FullPlayer

    fun hide() {
        visibilityState.value = OverlayMode.Hidden
    }

    fun isHidden(): Boolean {
        return visibilityState.value == OverlayMode.Hidden
    }

    /**
     * Returns true only when it moved a full player to mini; any other mode is left unchanged.
     */
    fun collapseIfFull(): Boolean {
        if (isFullPlayer) {
            showMiniPlayer()
            return true
        }
        return false
    }

    fun onConfigurationChanged(
        configuration: MediaPostConfiguration
    ) {
        // Example: startInMiniPlayer with a full player showing leaves it full; only a hidden
        // overlay is raised to mini.
        if (configuration.startInMiniPlayer) {
            if (isHidden()) {
                showMiniPlayer()
            }
        } else {
            showFullPlayer()
        }
    }

    fun showFullPlayer() {
        visibilityState.value = OverlayMode.FullPlayer
    }

    fun showMiniPlayer() {
        visibilityState.value = OverlayMode.MiniPlayer
    }

    /** The names the media post delegate and the player module use. */
    fun mediaActionsFlow() = combinedState

    fun urlRequests() = visibilityEvents

    val fullScreenFlow get() = fullPlayerFlow

    val hiddenState get() = hiddenStateFlow

    fun setConfiguration(configuration: MediaPostConfiguration) = onConfigurationChanged(configuration)

    /** Shows the player collapsed, as the back and close buttons ask. */
    fun show() = showMiniPlayer()

    /** Picture-in-picture shows the full player. */
    fun enterPip() = showFullPlayer()

    /** Back collapses a full player; true when it did. */
    fun onBackPressed(): Boolean = collapseIfFull()

    /**
     * Makes the same change as collapseIfFull but reports nothing.
     */
    fun collapseFullPlayer() {
        if (visibilityState.value == OverlayMode.FullPlayer) {
            visibilityState.value = OverlayMode.MiniPlayer
        }
    }

}
