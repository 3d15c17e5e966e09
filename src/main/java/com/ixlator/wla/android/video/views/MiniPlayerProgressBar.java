package com.ixlator.wla.android.video.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import kotlin.jvm.internal.Intrinsics;

/**
 * A progress bar that fades out with a fraction and treats every touch as a click.
 *
 */
public final class MiniPlayerProgressBar extends AppCompatSeekBar {
    public MiniPlayerProgressBar(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      Intrinsics.checkNotNullParameter(context, "context");

      // Every touch performs a click and is consumed
      final MiniPlayerProgressBar outerThis = this;
      // This fires on every touch event, so one gesture of down, moves and up clicks several
      // times.
      setOnTouchListener((view, event) -> handleTouch(outerThis, view, event));
    }

    private static boolean handleTouch(
      MiniPlayerProgressBar miniPlayerProgressBar,
      View view,
      MotionEvent event
    ) {
      return miniPlayerProgressBar.performClick();
    }

    public final void setFadeFraction(float fraction) {
      // Negative fractions are ignored. A fraction of 0 gives full opacity, and 1 gives alpha 0,
      // which hides the bar.
      if (fraction >= 0) {
        setAlpha(1.0f - fraction);
      }
    }

    @Override
    protected boolean onSetAlpha(int alpha) {
      // Alpha 0 makes the bar GONE so it takes no space; any other alpha shows it.
      setVisibility(alpha != 0 ? VISIBLE : GONE);
      return super.onSetAlpha(alpha);
    }

    @Override
    public boolean performClick() {
      super.performClick();
      // This always returns true so the touch listener consumes every event.
      return true;
    }
  }
