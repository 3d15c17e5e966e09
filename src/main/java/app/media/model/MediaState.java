/*
 * Models the load lifecycle of a media item as Idle, Loading or Loaded. The two non-idle states
 * expose their MediaType through TypedMediaState, so callers can read the type before the data
 * arrives.
 */
package app.media.model;

import kotlin.jvm.internal.Intrinsics;

public interface MediaState {

  final class Idle implements MediaState {
    /**
     * There is a single shared instance, and the private constructor prevents any others, so
     * comparing identity with INSTANCE is enough.
     */
    public static final Idle INSTANCE = new Idle();

    private Idle() {
    }
  }

  /**
   * Shared supertype for states that already know which kind of media is involved.
   */
  interface TypedMediaState extends MediaState {

    MediaType getMediaType();
  }

  final class Loading implements TypedMediaState {

    private final MediaType mediaType;

    public Loading(MediaType mediaType) {
      Intrinsics.checkNotNullParameter(mediaType, "mediaType");
      this.mediaType = mediaType;
    }

    @Override
    public MediaType getMediaType() {
      return this.mediaType;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof Loading)) {
        return false;
      }
      Loading other = (Loading) o;
      return this.mediaType == other.mediaType;
    }

    @Override
    public int hashCode() {
      return this.mediaType.hashCode();
    }

    @Override
    public String toString() {
      return "Loading(mediaType=" + this.mediaType + ")";
    }
  }

  final class Loaded implements TypedMediaState {

    private final MediaData mediaData;
    private final String postUrl;
    private final MediaType mediaType;

    public Loaded(MediaData mediaData, String mediaPostUrl) {
      Intrinsics.checkNotNullParameter(mediaData, "mediaData");
      Intrinsics.checkNotNullParameter(mediaPostUrl, "mediaPostUrl");
      this.mediaData = mediaData;
      this.postUrl = mediaPostUrl;
      // The type is taken from mediaData once, at construction, rather than being passed in
      // separately.
      this.mediaType = mediaData.getType();
    }

    @Override
    public MediaType getMediaType() {
      return this.mediaType;
    }

    public final MediaData getMediaData() {
      return this.mediaData;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof Loaded)) {
        return false;
      }
      Loaded other = (Loaded) o;
      // Equality and hashCode use only mediaData and postUrl; mediaType is not compared because it
      // comes from mediaData.
      if (!Intrinsics.areEqual(this.mediaData, other.mediaData)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.postUrl, other.postUrl)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return this.mediaData.hashCode() * 31 + this.postUrl.hashCode();
    }

    @Override
    public String toString() {
      return "Loaded(mediaData=" + this.mediaData + ", mediaPostUrl=" + this.postUrl + ")";
    }
  }
}
