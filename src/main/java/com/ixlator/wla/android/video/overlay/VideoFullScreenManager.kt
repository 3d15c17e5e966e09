/*
 * Moves the video's media container between its inline parent and a full-screen dialog, driven by
 * the player's full-screen button, back presses in the dialog and device orientation. Orientation
 * is listened to only while full screen is enabled, which requires that the presentation supports
 * it, the media type is visual, the activity is resumed and the is_landscape resource is false.
 * Both back presses and orientation changes click the full-screen button, so the UI changes
 * through the video view's full-screen callback into applyFullScreenMode. A listener on the latest
 * non-null player sets the resize mode whenever the video size changes.
 */
package com.ixlator.wla.android.video.overlay

import analytics.events.FirebaseLogger
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.widget.ImageButton
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.video.VideoSize
import cast.VideoPlayer
import com.ixlator.wla.sharedlibrary.core.domain.model.DomainError
import com.google.android.exoplayer2.Player
import core.R
import app.flow.FlowCombiner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import app.media.model.MediaType
import app.mediapost.VideoFullScreenViews
import app.cast.playback.AspectRatioHelper
import app.ui.OrientationListener
import util.removeChildFromParent

class VideoFullScreenManager(
    private val activity: ComponentActivity,
    private val videoFullScreenViews: VideoFullScreenViews,
    private val videoResizer: AspectRatioHelper,
    private val deviceOrientationListener: OrientationListener,
    currentPresentationFullScreenSupport: Flow<Boolean>,
    mediaType: Flow<MediaType>,
    currentPlayerFlow: Flow<VideoPlayer?>,
    coroutineScope: CoroutineScope
) {
    private var playerListener: PlayerEventListener? = null
    /**
     * Registered at construction so the flow follows onResume and onPause; it starts false, so
     * full screen stays disabled until the first onResume.
     */
    private val resumedTracker = ResumedStateTracker().also {
        activity.lifecycle.addObserver(it)
    }
    private val lifecycleResumed: Flow<Boolean> = resumedTracker.resumedFlow

    /**
     * combine emits only after every source has emitted, and the resource flow emits once, so its
     * value is fixed per instance; with is_landscape true the result is always false.
     */
    private val fullScreenEnabled = combine(
        currentPresentationFullScreenSupport,
        mediaType,
        lifecycleResumed,
        flowOf(activity.resources.getBoolean(R.bool.is_landscape))
    ) { fullScreenSupported, mediaType, isResumed, isPresenting ->
        fullScreenSupported && mediaType.isVisual() && isResumed && !isPresenting
    }

    init {
        videoFullScreenViews.videoView.setControllerOnFullScreenModeChangedListener { isFullScreen ->
            applyFullScreenMode(isFullScreen)
        }
        // A back press in the dialog goes through the same button click as a user tap.
        videoFullScreenViews.fullScreenDialog.setBackPressedHandler(::toggleFullScreenState)

        FlowCombiner.combineInto(fullScreenEnabled, coroutineScope) { isEnabled ->
            if (isEnabled) {
                enableOrientationListener()
            } else {
                disableOrientationListener()
            }
        }

        // Null players are dropped, so the last listener stays attached until another player
        // arrives; the old one is released first so only one player drives the resize mode.
        FlowCombiner.combineInto(currentPlayerFlow.filterNotNull(), coroutineScope) { player ->
            playerListener?.release()
            playerListener = PlayerEventListener(player)
        }

        FlowCombiner.combineInto(deviceOrientationListener.orientation, coroutineScope) { orientation ->
            activity.runOnUiThread {
                toggleFullScreenStateByOrientation(orientation)
            }
        }
    }

    private fun applyFullScreenMode(isFullScreen: Boolean) {
        if (isFullScreen) showEnterFullScreenModeUI() else showExitFullScreenModeUI()
    }

    private fun showExitFullScreenModeUI() {
        showBackButton()

        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The container is detached from the dialog before being re-added, since Android rejects
        // adding a view that still has a parent.
        videoFullScreenViews.mediaContainer.parent.removeChildFromParent(videoFullScreenViews.mediaContainer)
        videoFullScreenViews.videoView.shouldAllowVideoScaling = false
        videoFullScreenViews.mediaContainerParent.addView(videoFullScreenViews.mediaContainer)
        videoFullScreenViews.fullScreenDialog.dismiss()
    }

    private fun disableOrientationListener() {
        deviceOrientationListener.disable()
    }

    private fun enableOrientationListener() {
        deviceOrientationListener.enable()
    }

    private val backButton: ImageButton?
        get() = videoFullScreenViews.videoView.backButton

    private fun hideBackButton() {
        backButton?.visibility = View.GONE
    }

    /**
     * The dialog's showing state stands for the current mode, so landscape while already full
     * screen does nothing.
     */
    private fun shouldEnterFullScreen(orientation: Int) =
        orientation == Configuration.ORIENTATION_LANDSCAPE && !videoFullScreenViews.fullScreenDialog.isShowing

    private fun shouldExitFullScreen(orientation: Int) =
        orientation == Configuration.ORIENTATION_PORTRAIT && videoFullScreenViews.fullScreenDialog.isShowing

    private fun showEnterFullScreenModeUI() = with(videoFullScreenViews) {
        hideBackButton()

        mediaContainerParent.removeView(mediaContainer)
        videoView.shouldAllowVideoScaling = true
        fullScreenDialog.apply {
            setContentView(mediaContainer)
            show()
        }

        // Sensor landscape allows either landscape rotation.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    private fun showBackButton() {
        backButton?.visibility = View.VISIBLE
    }

    private fun toggleFullScreenState() {
        // If the button is null, nothing toggles.
        videoFullScreenViews.videoView.fullScreenButton?.callOnClick()
    }

    private fun toggleFullScreenStateByOrientation(orientation: Int) {
        // While finishing, the error is logged and no dialog change is attempted.
        if (activity.isFinishing) {
            val exception = object : DomainError("VideoFullScreenManager#toggleFullScreenStateByOrientation", null) {}
            FirebaseLogger.logError(exception, "Activity is finishing")
            return
        }
        // Toggles only on a mismatch: portrait with the dialog showing, or landscape with it
        // hidden.
        if (shouldExitFullScreen(orientation)
            || shouldEnterFullScreen(orientation)
        ) toggleFullScreenState()
    }

    private inner class PlayerEventListener(private val player: Player) : Player.Listener {

        init {
            player.addListener(this)
        }

        fun release() {
            player.removeListener(this)
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            super.onVideoSizeChanged(videoSize)
            // The player's current width and height go to the helper, which picks the layout mode
            // from them.
            val scaleAmount = player.videoSize.width.toFloat()
            val verticalScaleAmount = player.videoSize.height.toFloat()
            videoFullScreenViews.videoView.resizeMode = videoResizer.getLayoutMode(scaleAmount, verticalScaleAmount)
        }
    }

    private class ResumedStateTracker : DefaultLifecycleObserver {

        private val _resumedFlow = MutableStateFlow(false)
        val resumedFlow: Flow<Boolean> get() = _resumedFlow

        override fun onResume(owner: LifecycleOwner) {
            _resumedFlow.value = true
        }

        override fun onPause(owner: LifecycleOwner) {
            _resumedFlow.value = false
        }
    }
}
