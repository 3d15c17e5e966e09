package app.offline.endoverlay

import com.ixlator.wla.android.video.doubleTap.AudioStyledPlayerView

/** The audio view's own control view is not the view's built-in controller: it gets the view's player. */
internal fun AudioStyledPlayerView.updateControls() {
    playerControlView.player = player
}
