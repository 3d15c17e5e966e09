/*
 * Stores a post URL in the extras bundle of ExoPlayer media metadata under the key "mediaPostUrl"
 * and reads it back.
 */
package app.util;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.exoplayer2.MediaMetadata;

import kotlin.jvm.internal.Intrinsics;

public abstract class MediaItemKt {
  public static final String getMediaPostUrl(MediaMetadata $this$mediaPostUrl) {
    Intrinsics.checkNotNullParameter($this$mediaPostUrl, "<this>");
    BaseBundle extras = $this$mediaPostUrl.extras;
    // Returns null when the metadata has no extras bundle or the key is absent.
    return (extras != null) ? extras.getString("mediaPostUrl") : null;
  }
  
  public static final MediaMetadata.Builder withMediaPostUrl(MediaMetadata.Builder $this$withMediaPostUrl, String mediaPostUrl) {
    Intrinsics.checkNotNullParameter($this$withMediaPostUrl, "<this>");
    Intrinsics.checkNotNullParameter(mediaPostUrl, "mediaPostUrl");
    // A fresh bundle is passed, so extras set earlier on this builder are replaced rather than
    // merged.
    Bundle extras = new Bundle();
    extras.putString("mediaPostUrl", mediaPostUrl);
    MediaMetadata.Builder builder = $this$withMediaPostUrl.setExtras(extras);
    Intrinsics.checkNotNullExpressionValue(builder, "setExtras(...)");
    return builder;
  }
}
