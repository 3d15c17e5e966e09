/*
 * Defines two Parcelable media sources: an offline item identified by an id and a playback id, and
 * an online post identified by its URL. Each has value equality and a Creator that rebuilds it
 * from a Parcel. Each writeToParcel writes its strings in the same order its Creator reads them
 * back, so the two must change together.
 */
package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public interface MediaSource extends Parcelable {

  final class OfflineMedia implements MediaSource {

    /**
     * Parcelable looks up this static CREATOR field by name to rebuild instances.
     */
    public static final Creator<OfflineMedia> CREATOR = new OfflineMediaCreator();

    private final String id;
    private final String playbackId;

    public OfflineMedia(String id, String playbackId) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(playbackId, "playbackId");
      this.id = id;
      this.playbackId = playbackId;
    }

    public final String getPlaybackId() {
      return playbackId;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof OfflineMedia)) {
        return false;
      }
      OfflineMedia other = (OfflineMedia) o;
      if (!Intrinsics.areEqual(this.id, other.id)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.playbackId, other.playbackId)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines both string hashes with the 31 multiplier, matching the two fields compared in
      // equals.
      return this.id.hashCode() * 31 + this.playbackId.hashCode();
    }

    @Override
    public String toString() {
      return "Offline(id=" + this.id + ", playbackId=" + this.playbackId + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // id is written before playbackId, and OfflineMediaCreator reads them in this same order;
      // swapping either side would swap the two values.
      out.writeString(this.id);
      out.writeString(this.playbackId);
    }

    public static final class OfflineMediaCreator implements Creator<OfflineMedia> {

      @Override
      public final OfflineMedia createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Arguments are evaluated left to right, so the first string read becomes id and the
        // second becomes playbackId. A null read back fails the constructor's not-null checks.
        return new OfflineMedia(parcel.readString(), parcel.readString());
      }

      @Override
      public final OfflineMedia[] newArray(int size) {
        return new OfflineMedia[size];
      }
    }
  }

  final class MediaPost implements MediaSource {

    public static final Creator<MediaPost> CREATOR = new MediaPostCreator();

    private final String url;

    public MediaPost(String mediaPostUrl) {
      Intrinsics.checkNotNullParameter(mediaPostUrl, "mediaPostUrl");
      this.url = mediaPostUrl;
    }

    public final String getUrl() {
      return this.url;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof MediaPost)) {
        return false;
      }
      MediaPost other = (MediaPost) o;
      if (!Intrinsics.areEqual(this.url, other.url)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return this.url.hashCode();
    }

    @Override
    public String toString() {
      return "MediaPost(mediaPostUrl=" + this.url + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Only the URL is stored, so the parcel holds a single string that MediaPostCreator reads
      // back.
      out.writeString(this.url);
    }

    public static final class MediaPostCreator implements Creator<MediaPost> {

      @Override
      public final MediaPost createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // A null string from the parcel is rejected by the constructor's check on mediaPostUrl.
        return new MediaPost(parcel.readString());
      }

      @Override
      public final MediaPost[] newArray(int size) {
        return new MediaPost[size];
      }
    }
  }
}
