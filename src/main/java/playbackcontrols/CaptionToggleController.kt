/*
 * Turns the player's track list into two cached true/false states: whether any text group is
 * selected and whether any text group is supported. Both start eagerly in the given scope and read
 * false until tracks first arrive. Toggling reads the current player and the cached selected
 * state, then asks the player for the opposite.
 */
package playbackcontrols

import app.cast.playback2.CastPlaybackViewModel
import com.google.android.exoplayer2.Tracks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

// Track type value used by the player for text (caption) groups.
private const val TRACK_TYPE_TEXT = 3

class CaptionToggleController(
    coroutineScope: CoroutineScope,
    playerSwitcher: CastPlaybackViewModel
) {

    private val playerState = playerSwitcher.playerStateFlow

    private fun hasSelectedTextGroup(tracks: Tracks) =
        tracks.groups.any { it.type == TRACK_TYPE_TEXT && it.isSelected }

    private fun hasSupportedTextGroup(tracks: Tracks) =
        tracks.groups.any { it.type == TRACK_TYPE_TEXT && it.isSupported }

    val selectedTextFlow = playerSwitcher.tracksFlow
        .map(::hasSelectedTextGroup)
        .stateIn(coroutineScope, SharingStarted.Eagerly, initialValue = false)

    val supportedTextFlow = playerSwitcher.tracksFlow
        .map(::hasSupportedTextGroup)
        .stateIn(coroutineScope, SharingStarted.Eagerly, initialValue = false)

    /** Whether the subtitle button shows: the media has a supported text track. */
    fun subtitleFlow() = supportedTextFlow

    fun subtitlesEnabledFlow() = selectedTextFlow

    fun toggleSubtitles() = toggleTextTrack()

    fun toggleTextTrack() {
        // Without an active player, the toggle does nothing.
        val player = playerState.value ?: return
        // This uses the last cached value, so before any tracks arrive it reads false and the call
        // enables text.
        val showText = !selectedTextFlow.value

        player.setSubtitlesEnabled(showText)
    }
}
