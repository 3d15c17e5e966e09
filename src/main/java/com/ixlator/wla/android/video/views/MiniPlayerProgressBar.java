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

      // Every tap performs a click and every touch event is consumed
      final MiniPlayerProgressBar outerThis = this;
      // This fires on every touch event, but only the up event of a gesture clicks, so one
      // gesture clicks once.
      setOnTouchListener((view, event) -> handleTouch(outerThis, view, event));
    }

    private static boolean handleTouch(
      MiniPlayerProgressBar miniPlayerProgressBar,
      View view,
      MotionEvent event
    ) {
      if (event.getActionMasked() == MotionEvent.ACTION_UP) {
        return miniPlayerProgressBar.performClick();
      }
      return true;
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
