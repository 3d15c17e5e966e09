/*
 * Declares the views of a video player layout that callers read: a root ConstraintLayout, an
 * aspect-ratio frame, a double-tap player view with its overlay and an audio player view, plus a
 * downloads StateFlow and a controls Flow.
 */
package app.offline.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlator.wla.android.video.doubleTap.AudioStyledPlayerView;
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapOverlay;
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

public interface PlayerViewHolder {
    ConstraintLayout getRoot();
    AspectRatioFrameLayout getAspectRatioFrame();
    CustomDoubleTapPlayerView getDoubleTapPlayerView();
    CustomDoubleTapOverlay getDoubleTapOverlay();
    AudioStyledPlayerView getAudioPlayerView();
    StateFlow getDownloadsState();
    Flow getControls();
}
