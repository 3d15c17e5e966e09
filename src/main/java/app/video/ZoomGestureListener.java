/*
 * Accumulates the pinch scale across one gesture and applies a resize mode to the player view when
 * the gesture ends. onScaleBegin resets the product to 1 and onScale multiplies it. onScaleEnd
 * passes the product, with the video's width and height, to AspectRatioHelper.chooseLayout and
 * applies the mode it returns.
 */
package app.video;

import android.view.ScaleGestureDetector;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.Player;

import app.cast.playback.AspectRatioHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    /**
     * Combined scale factor of the current gesture. It stays 0 until the first onScaleBegin.
     */
    private float scaleFactor;
    private final StyledPlayerView styledPlayerView;
    private final AspectRatioHelper videoResizer;

    public ZoomGestureListener(StyledPlayerView styledPlayerView, AspectRatioHelper videoResizer) {
        Intrinsics.checkNotNullParameter(styledPlayerView, "styledPlayerView");
        Intrinsics.checkNotNullParameter(videoResizer, "videoResizer");
        this.styledPlayerView = styledPlayerView;
        this.videoResizer = videoResizer;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        // The factors are multiplied across events. Returning true makes the
        // next factor relative to this event.
        this.scaleFactor *= detector.getScaleFactor();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        // The reset keeps an earlier pinch from carrying over. For example, event factors 1.2 and
        // then 1.5 leave 1.8 for onScaleEnd.
        this.scaleFactor = 1f;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        Player player = this.styledPlayerView.getPlayer();
        // With no player attached, nothing is resized and the accumulated scale is dropped until
        // the next begin resets it.
        if (player != null) {
            // aspectRatioToFit receives the video width and aspectRatio the height, both widened
            // from int to float.
            float aspectRatioToFit = player.getVideoSize().width;
            float aspectRatio = player.getVideoSize().height;
            this.styledPlayerView.setResizeMode(this.videoResizer.chooseLayout(this.scaleFactor, aspectRatioToFit, aspectRatio));
        }
    }
}
