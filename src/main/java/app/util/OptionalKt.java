/*
 * Returns the first track group of an array, or null when the array is empty, so callers never
 * index into an empty array.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class OptionalKt {
  public static final TrackGroup firstIfUnlocked(TrackGroupArray $this$firstIfUnlocked) {
    Intrinsics.checkNotNullParameter($this$firstIfUnlocked, "<this>");
    return !$this$firstIfUnlocked.isEmpty() ? $this$firstIfUnlocked.get(0) : null;
  }
}
