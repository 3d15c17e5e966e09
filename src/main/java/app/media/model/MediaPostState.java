/*
 * Immutable value that pairs an overlay mode with a flag marking a mode switch in progress.
 * Equality, hashing and printing cover both fields, and one shared hidden instance is exposed both
 * statically and through the companion.
 */
package app.media.model;

import app.video.OverlayMode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MediaPostState {

  private final OverlayMode presentationType;
  private final boolean typeChanging;

  public static final Companion Companion = new Companion(null);
  /**
   * This shared instance is returned by both hidden() and Companion.getHidden(), so callers get
   * the same object each time.
   */
  private static final MediaPostState hidden = new MediaPostState(OverlayMode.Hidden, false);

  public MediaPostState(OverlayMode presentationType, boolean isTypeChanging) {
    Intrinsics.checkNotNullParameter(presentationType, "presentationType");
    this.presentationType = presentationType;
    this.typeChanging = isTypeChanging;
  }

  public final static class Companion {
    private Companion() {
    }

    public final MediaPostState getHidden() {
      return MediaPostState.hidden();
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final MediaPostState hidden() {
    return hidden;
  }

  public final OverlayMode getPresentationType() {
    return presentationType;
  }

  /**
   * A FullPlayer state that is still mid-switch does not count: FullPlayer with isTypeChanging
   * true returns false.
   */
  public final boolean isFullPlayer() {
    return presentationType == OverlayMode.FullPlayer && !typeChanging;
  }

  public final boolean isTypeChanging() {
    return typeChanging;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MediaPostState)) {
      return false;
    }
    MediaPostState other = (MediaPostState) o;
    if (this.presentationType != other.presentationType) {
      return false;
    }
    return this.typeChanging == other.typeChanging;
  }

  @Override
  public int hashCode() {
    // Combines the mode's hash and the flag's hash with the 31 multiplier, consistent with the two
    // fields compared in equals.
    return this.presentationType.hashCode() * 31 + Boolean.hashCode(this.typeChanging);
  }

  @Override
  public String toString() {
    return "MediaPostState(presentationType=" + this.presentationType + ", isTypeChanging="
        + this.typeChanging + ")";
  }
}
