/*
 * Converts density-independent pixels to pixels by scaling with the display density and truncating
 * toward zero.
 */
package app.util;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResourcesKt {
  public static final int dpToPx(Resources $this$dpToPx, int dp) {
    Intrinsics.checkNotNullParameter($this$dpToPx, "<this>");
    // At a density of 2.625, 10 dp gives 26.25, which truncates to 26.
    return (int)(dp * $this$dpToPx.getDisplayMetrics().density);
  }
}
