package app.util;

import id.Intrinsics;

import source.TrackGroup;
import source.TrackGroupArray;

public abstract class OptionalKt {
  public static final TrackGroup firstIfUnlocked(TrackGroupArray $this$firstIfUnlocked) {
    Intrinsics.h($this$firstIfUnlocked, "<this>");
    return !$this$firstIfUnlocked.e() ? $this$firstIfUnlocked.c(0) : null;
  }
}
