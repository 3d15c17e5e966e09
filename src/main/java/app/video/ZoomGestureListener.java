package app.video;

import android.view.ScaleGestureDetector;

import com.google.android.exoplayer2.ui.z_2;
import com.google.android.exoplayer2.x0_2;

import app.cast.playback.AspectRatioHelper;

import id.t_2;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    /**
     * Last scale factor reported during the gesture. It stays 0 until the first onScale.
     */
    private float scaleFactor;
    private final z_2 styledPlayerView;
    private final AspectRatioHelper videoResizer;

    public ZoomGestureListener(z_2 styledPlayerView, AspectRatioHelper videoResizer) {
        t_2.h(styledPlayerView, "styledPlayerView");
        t_2.h(videoResizer, "videoResizer");
        this.styledPlayerView = styledPlayerView;
        this.videoResizer = videoResizer;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        t_2.h(detector, "detector");
        // Only the latest factor is kept, not a product across events. Returning true makes the
        // next factor relative to this event.
        this.scaleFactor = detector.getScaleFactor();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        t_2.h(detector, "detector");
        // Returning true lets the detector continue with this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        t_2.h(detector, "detector");
        x0_2 player = this.styledPlayerView.getPlayer();
        // The resize mode is chosen only when the gesture ends and a player is attached; otherwise
        // nothing changes.
        if (player != null) {
            float aspectRatioToFit = player.j0().a;
            float aspectRatio = player.j0().b;
            this.styledPlayerView.setResizeMode(this.videoResizer.chooseLayout(this.scaleFactor, aspectRatioToFit, aspectRatio));
        }
    }
}
