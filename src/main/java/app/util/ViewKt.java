/*
 * Adds or removes a child view through a receiver that is acted on only when it is a ViewGroup.
 * Each helper does nothing, rather than throwing, when the child is null or the receiver is not a
 * ViewGroup.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewKt {
  public static final void addViewFilled(View $this$addViewFilled, View view) {
    Intrinsics.checkNotNullParameter($this$addViewFilled, "<this>");
    if (view != null) {
      ViewGroup parent = $this$addViewFilled instanceof ViewGroup ? (ViewGroup)$this$addViewFilled : null;
      if (parent != null)
        parent.addView(view, new ViewGroup.LayoutParams(-1, -1)); 
    } 
  }
  
  public static final void removeViewFromParent(View $this$removeViewFromParent, View view) {
    Intrinsics.checkNotNullParameter($this$removeViewFromParent, "<this>");
    if (view != null) {
      ViewGroup parent = $this$removeViewFromParent instanceof ViewGroup ? (ViewGroup)$this$removeViewFromParent : null;
      if (parent != null)
        parent.removeView(view); 
    } 
  }
  
  /**
   * Works like removeViewFromParent but takes a ViewParent, such as the result of a view's
   * getParent(), so a view can be detached from wherever it sits.
   */
  public static final void removeChildFromParent(ViewParent $this$removeChildFromParent, View view) {
    Intrinsics.checkNotNullParameter($this$removeChildFromParent, "<this>");
    if (view != null) {
      ViewGroup parent = $this$removeChildFromParent instanceof ViewGroup ? (ViewGroup)$this$removeChildFromParent : null;
      if (parent != null)
        parent.removeView(view); 
    } 
  }
}
