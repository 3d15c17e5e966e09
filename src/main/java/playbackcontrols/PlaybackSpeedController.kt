/*
 * Builds a speed menu from five fixed speeds and the player's current speed, cached as state that
 * starts at null. speedOptions shows the selected option's formatted speed, or empty text while no
 * menu exists. applySelectedSpeed applies the menu's nextOption speed to the current player.
 */
package playbackcontrols

import app.cast.playback2.CastPlaybackViewModel
import app.flow.ConstantFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class PlaybackSpeedController(
    private val playerSwitcher: CastPlaybackViewModel,
    playbackSpeedOptionsCreator: PlaybackSpeedMenuFactory,
    coroutineScope: CoroutineScope,
) {

    private val speedValues = floatArrayOf(0.5f, 1.0f, 1.25f, 1.5f, 2.0f)

    private val speedOptionsState = combine(
        ConstantFlow.of(speedValues),
        playerSwitcher.playbackParametersFlow
    ) { speeds, player ->
        playbackSpeedOptionsCreator.buildSpeedMenu(player?.speed, speeds)
    }.stateIn(coroutineScope, SharingStarted.Eagerly, null)

    val speedOptions: Flow<String> = speedOptionsState.map { it?.selectedOption?.formattedSpeed.orEmpty() }

    fun applySelectedSpeed() {
        val player = playerSwitcher.playerStateFlow.value ?: return
        // Stops if there is no player, no menu yet, or no nextOption.
        val selection = speedOptionsState.value?.nextOption ?: return

        // withSpeed replaces only the speed and keeps the other playback parameters.
        player.playbackParameters = player.playbackParameters.withSpeed(selection.speed)
    }
}
