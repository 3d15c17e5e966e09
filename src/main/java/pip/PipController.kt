/*
 * Decides whether the activity may enter picture-in-picture and reports PiP events as one stream.
 * Three inputs are combined into an eagerly shared flag that starts false: whether the media type
 * supports fullscreen, whether the current player supports PiP, and whether presentation is ready.
 * enterPip checks that flag, the permission, the playing state and the API level, then requests
 * PiP with a clamped aspect ratio. Request results and mode changes both reach collectors through
 * events.
 */
package pip

import android.app.PictureInPictureParams
import android.graphics.Rect
import android.os.Build
import android.util.Rational
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.cast.playback2.Player
import app.media.model.MediaType
import app.ui.PermissionChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import receiver.ScreenOffReceiver

class PipController(
    private val activity: ComponentActivity,
    private val permissionChecker: PermissionChecker,
    private val currentPlayerFlow: StateFlow<Player?>,
    private val screenOffBroadcastReceiver: ScreenOffReceiver,
    mediaType: Flow<MediaType>,
    isInPictureInPictureModeFlow: Flow<Boolean>,
    isPresentationPiPReadyFlow: StateFlow<Boolean>
) {
    companion object {
        /**
         * Requested ratios are clamped between 100:239 and 239:100, about 0.42 to 2.39, the range
         * the platform accepts for PiP.
         */
        private val MIN_ASPECT_RATIO = Rational(100, 239)
        private val MAX_ASPECT_RATIO = Rational(239, 100)
    }

    private val lifecycle = activity.lifecycle

    /**
     * Eager sharing keeps value current without collectors because enterPip reads it
     * synchronously. It stays false until all three sources have emitted.
     */
    private val pipAllowedFlow: StateFlow<Boolean> = combine(
        mediaType.map { it.supportsFullscreen() },
        currentPlayerFlow.map { it?.isPipSupported() == true },
        isPresentationPiPReadyFlow
    ) { supportsFullscreen, playerSupportsPip, presentationReady ->
        supportsFullscreen && playerSupportsPip && presentationReady
    }.stateIn(
        scope = activity.lifecycleScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    /**
     * A null player counts as not playing.
     */
    private fun isPlaying(): Boolean = currentPlayerFlow.value?.playWhenReady == true

    // Returns true whenever entering PiP was attempted, even if the system refused it.
    fun enterPip(
        videoPlayerWidth: Int,
        videoPlayerHeight: Int,
        videoViewOnScreenBounds: Rect
    ): Boolean = if (permissionChecker.hasPermission() && isPlaying() && pipAllowedFlow.value && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // A 1920x800 player gives 2.4, above the maximum, so it becomes 239:100. A 1080x1920
        // player gives 0.5625 and passes unchanged.
        Rational(videoPlayerWidth, videoPlayerHeight)
            .coerceIn(MIN_ASPECT_RATIO, MAX_ASPECT_RATIO)
            .let {
                PictureInPictureParams.Builder()
                    .setAspectRatio(it)
                    .setSourceRectHint(videoViewOnScreenBounds)
                    .build()
            }.let {
                // SuccessfullyRequested is sent only when the system accepts the request. The emit
                // is launched because this method does not suspend.
                if (activity.enterPictureInPictureMode(it)) {
                    activity.lifecycleScope.launch { effects.emit(PipEffect.SuccessfullyRequested) }
                }
            }
        true
    } else {
        false
    }

    /** Enters picture-in-picture for a player view of this size and on-screen bounds, as enterPip. */
    fun isPlayingIn(videoPlayerWidth: Int, videoPlayerHeight: Int, videoViewOnScreenBounds: Rect) =
        enterPip(videoPlayerWidth, videoPlayerHeight, videoViewOnScreenBounds)

    private val effects = MutableSharedFlow<PipEffect>()

    // Maps PiP mode changes to effects. Leaving PiP while the activity is only created
    // and the screen receiver reports the screen on is treated as the PiP window being closed.
    private val playerStateFlow = flow {
        // The flow is cold, so each collector of events collects the mode flow separately.
        isInPictureInPictureModeFlow.collect { pip ->
            if (pip) emit(PipEffect.Entered)
            else {
                emit(PipEffect.Exited)

                if (lifecycle.currentState == Lifecycle.State.CREATED && screenOffBroadcastReceiver.isScreenOn()) {
                    emit(PipEffect.Closed)
                }
            }
        }
    }

    /**
     * Collectors receive request results and mode changes interleaved in arrival order.
     */
    val events = merge(
        effects,
        playerStateFlow
    )

    val effectsFlow get() = events

    enum class PipEffect {
        SuccessfullyRequested,
        Entered,
        Exited,
        Closed
    }
}
