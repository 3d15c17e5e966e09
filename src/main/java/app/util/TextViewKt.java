/*
 * Shows a text view with the given text, or hides it when the text is null or empty.
 */
package app.util;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextViewKt {
  
  public static final void setTextOrHide(TextView $this$setTextOrHide, String text) {
    Intrinsics.checkNotNullParameter($this$setTextOrHide, "<this>");
    if (text == null || text.length() == 0) {
      // 8 is View.GONE, so the hidden view also takes no layout space. 0 is View.VISIBLE.
      $this$setTextOrHide.setVisibility(8);
    } else {
      $this$setTextOrHide.setText(text);
      $this$setTextOrHide.setVisibility(0);
    } 
  }
}
