/*
 * Sets an intent's type to match any content and, when MIME types are given, narrows the choice
 * through the extra MIME types list.
 */
package app.util;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class IntentKt {
  public static final void setMimeTypes(Intent $this$setMimeTypes, String[] mimeTypes) {
    Intrinsics.checkNotNullParameter($this$setMimeTypes, "<this>");
    Intrinsics.checkNotNullParameter(mimeTypes, "mimeTypes");
    $this$setMimeTypes.setType("*/*");
    // An empty array adds no extra and leaves only the wildcard type.
    if (!(mimeTypes.length == 0))
      $this$setMimeTypes.putExtra("android.intent.extra.MIME_TYPES", mimeTypes); 
  }
}
