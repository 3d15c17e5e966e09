/*
 * Switches a window's system bars between full-screen hiding and the normal inset layout.
 */
package app.util;

import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class WindowKt {
  
  public static final void hideSystemBars(Window $this$hideSystemBars) {
    Intrinsics.checkNotNullParameter($this$hideSystemBars, "<this>");
    // Turning off decor fitting lets content draw into the area the bars occupied before they are
    // hidden.
    WindowCompat.setDecorFitsSystemWindows($this$hideSystemBars, false);
    WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat($this$hideSystemBars, $this$hideSystemBars.getDecorView());
    controller.hide(WindowInsetsCompat.Type.systemBars());
    // 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, so a swipe shows the bars briefly without
    // leaving full screen.
    controller.setSystemBarsBehavior(2);
  }
  
  
  public static final void showSystemBars(Window $this$showSystemBars) {
    Intrinsics.checkNotNullParameter($this$showSystemBars, "<this>");
    // Restoring decor fitting insets the content from the bars again once they are shown.
    WindowCompat.setDecorFitsSystemWindows($this$showSystemBars, true);
    WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat($this$showSystemBars, $this$showSystemBars.getDecorView());
    controller.show(WindowInsetsCompat.Type.systemBars());
  }
}
