/*
 * Frame layout that sets its own layout height from a screen height, a reduction ratio and an
 * aspect ratio, never going below a given minimum.
 */
package com.ixlator.wla.android.video.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class ResizableMediaContainer extends FrameLayout {
    public ResizableMediaContainer(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Needs existing layout params, so the view must already have a parent; setLayoutParams then
     * requests a new layout.
     */
    private final void setContainerHeight(int newHeight) {
      ViewGroup.LayoutParams params = getLayoutParams();
      params.height = newHeight;
      setLayoutParams(params);
    }

    public final void resizeToAspectRatio(
      final float aspectRatio,
      final int screenHeight,
      final float reductionRatio,
      final int minHeight
    ) {
      // Example: screenHeight 1920 and reductionRatio 3 give 640. aspectRatio 0.5 subtracts -2+4 =
      // 2 for 638, and ratios of 1 or more subtract 0. An aspectRatio of 0 passes the check below,
      // makes the subtraction Integer.MAX_VALUE, and leaves minHeight as the result.
      float maxHeight = ((float) screenHeight) / reductionRatio;
      // Returns early before the view has a width, or when aspectRatio is negative or NaN.
      if (!(aspectRatio >= 0 && getWidth() > 0)) {
        return;
      }

      setContainerHeight(
        RangesKt.coerceAtLeast(
          (int) maxHeight - RangesKt.coerceAtLeast(
            (int) (-2 + 2.0F / aspectRatio),
            0
          ),
          minHeight
        )
      );
    }
}
