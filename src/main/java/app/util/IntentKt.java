package app.util;

import android.content.Intent;

import id.Intrinsics;

public abstract class IntentKt {
  public static final void setMimeTypes(Intent $this$setMimeTypes, String[] mimeTypes) {
    Intrinsics.h($this$setMimeTypes, "<this>");
    Intrinsics.h(mimeTypes, "mimeTypes");
    $this$setMimeTypes.setType("*/*");
    if (!(mimeTypes.length == 0))
      $this$setMimeTypes.putExtra("android.intent.extra.MIME_TYPES", mimeTypes); 
  }
}
