package app.media.model;

import Jd.I_2;
import Jd.e0_2;
import Jd.f0_2;
import Jd.p0_2;
import Jd.t0_2;
import Jd.z_2;

import android.os.Parcel;
import android.os.Parcelable;

import id.Intrinsics;
import id.k_2;

import kotlinx.serialization.UnknownFieldException;

/**
 * The entry is carried both through a Parcel and through NextVideoSerializer. Both paths write the
 * same five fields in the same order: id, path, publishDate, thumbnailUrl, title.
 */
public final class NextVideo implements Parcelable {

  private final int id;
  private final String path;
  private final String publishDate;
  private final String thumbnailUrl;
  private final String title;

  public static final Companion Companion = new Companion(null);
  public static final Parcelable.Creator<NextVideo> CREATOR = new NextVideoCreator();

  public NextVideo(int id, String path, String publishDate, String thumbnailUrl, String title) {
    Intrinsics.h(path, "path");
    Intrinsics.h(publishDate, "publishDate");
    Intrinsics.h(thumbnailUrl, "thumbnailUrl");
    Intrinsics.h(title, "title");
    this.id = id;
    this.path = path;
    this.publishDate = publishDate;
    this.thumbnailUrl = thumbnailUrl;
    this.title = title;
  }

  // seen is a bitmask of the fields read during deserialization; all five are required
  public NextVideo(int seen, int id, String path, String publishDate, String thumbnailUrl, String title, p0_2 serializationConstructorMarker) {
    // Bits are id = 1, path = 2, publishDate = 4, thumbnailUrl = 8 and title = 16, and 31 means
    // all five were read. For example, seen = 23 lacks bit 8, so thumbnailUrl never arrived, and
    // e0_2.a gets the actual and expected masks.
    if (31 != (seen & 31)) {
      e0_2.a(seen, 31, NextVideoSerializer.INSTANCE.a());
    }
    this.id = id;
    this.path = path;
    this.publishDate = publishDate;
    this.thumbnailUrl = thumbnailUrl;
    this.title = title;
  }

  /**
   * Indexes 0 to 4 must match the element order declared in the descriptor and the indexes read
   * back in d.
   */
  public static final void write(NextVideo self, Id.d_2 output, Hd.f_2 descriptor) {
    output.A(descriptor, 0, self.id);
    output.C(descriptor, 1, self.path);
    output.C(descriptor, 2, self.publishDate);
    output.C(descriptor, 3, self.thumbnailUrl);
    output.C(descriptor, 4, self.title);
  }

  public final String getPath() {
    return this.path;
  }

  public final String getPublishDate() {
    return this.publishDate;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public final String getThumbnailUrl() {
    return this.thumbnailUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NextVideo)) {
      return false;
    }
    NextVideo other = (NextVideo) o;
    if (this.id != other.id) {
      return false;
    }
    if (!Intrinsics.d(this.path, other.path)) {
      return false;
    }
    if (!Intrinsics.d(this.publishDate, other.publishDate)) {
      return false;
    }
    if (!Intrinsics.d(this.thumbnailUrl, other.thumbnailUrl)) {
      return false;
    }
    if (!Intrinsics.d(this.title, other.title)) {
      return false;
    }
    return true;
  }

  public final String getTitle() {
    return this.title;
  }

  @Override
  public int hashCode() {
    return (((((this.id * 31 + this.path.hashCode()) * 31 + this.publishDate.hashCode()) * 31 + this.thumbnailUrl.hashCode()) * 31 + this.title.hashCode()));
  }

  @Override
  public String toString() {
    return "NextVideo(id=" + this.id + ", path=" + this.path + ", publishDate=" + this.publishDate + ", thumbnailUrl=" + this.thumbnailUrl + ", title=" + this.title + ")";
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.h(out, "out");
    // Write order must match NextVideoCreator.createFromParcel exactly. The reads are positional,
    // so reordering here swaps strings on the other side.
    out.writeInt(this.id);
    out.writeString(this.path);
    out.writeString(this.publishDate);
    out.writeString(this.thumbnailUrl);
    out.writeString(this.title);
  }

  public final static class Companion {
    private Companion() {
    }

    public final Fd.b_2 serializer() {
      return NextVideoSerializer.INSTANCE;
    }

    public Companion(k_2 marker) {
      this();
    }
  }

  public static final class NextVideoCreator implements Parcelable.Creator<NextVideo> {

    @Override
    public final NextVideo createFromParcel(Parcel parcel) {
      Intrinsics.h(parcel, "parcel");
      return new NextVideo(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final NextVideo[] newArray(int size) {
      return new NextVideo[size];
    }
  }

  public static final class NextVideoSerializer
                                    implements z_2 {

    public static final NextVideoSerializer INSTANCE = new NextVideoSerializer();
    private static final f0_2 descriptor;

    static {
      // Declaration order defines the element indexes 0 to 4 used by write, by d and by the seen
      // bits.
      f0_2 serialDescriptor = new f0_2("com.ixlator.wla.android.video.model.NextVideo", INSTANCE, 5);
      serialDescriptor.n("id", false);
      serialDescriptor.n("path", false);
      serialDescriptor.n("publishDate", false);
      serialDescriptor.n("thumbnailUrl", false);
      serialDescriptor.n("title", false);
      descriptor = serialDescriptor;
    }

    private NextVideoSerializer() {
    }

    @Override
    public Hd.f_2 a() {
      return descriptor;
    }

    @Override
    public Fd.b_2[] b() {
      return z_2.a_2.a(this);
    }

    @Override
    public void c(Id.f_2 encoder, Object value) {
      serializeValue(encoder, (NextVideo) value);
    }

    @Override
    public Fd.b_2[] e() {
      // There is one entry per element, in index order: the int id first, then four strings. It
      // must stay aligned with the descriptor.
      return new Fd.b_2[]{I_2.a, t0_2.a, t0_2.a, t0_2.a, t0_2.a};
    }

    @Override
    public NextVideo d(Id.e_2 decoder) {
      String title;
      String thumbnailUrl;
      String path;
      String publishDate;
      int seen;
      int id;
      Intrinsics.h(decoder, "decoder");
      Hd.f_2 descriptor2 = a();
      Id.c_2 input = decoder.d(descriptor2);
      // On this path all five fields are read in fixed index order without per-field tracking.
      // Every bit is therefore assumed set.
      if (input.x()) {
        int decodedId = input.z(descriptor2, 0);
        String decodedPath = input.j(descriptor2, 1);
        String decodedPublishDate = input.j(descriptor2, 2);
        String decodedThumbnailUrl = input.j(descriptor2, 3);
        path = decodedPath;
        title = input.j(descriptor2, 4);
        publishDate = decodedPublishDate;
        thumbnailUrl = decodedThumbnailUrl;
        seen = 31;
        id = decodedId;
      } else {
        // Unread fields keep null or 0. The seen mask decides completeness, not these defaults.
        String thumbnailUrlRead = null;
        int idRead = 0;
        int seenRead = 0;
        boolean reading = true;
        String pathRead = null;
        String publishDateRead = null;
        String titleRead = null;
        // Elements may arrive in any order. Each one sets its own bit until the index is -1.
        while (reading) {
          int index = input.y(descriptor2);
          if (index != -1) {
            if (index == 0) {
              idRead = input.z(descriptor2, 0);
              seenRead |= 1;
            } else if (index == 1) {
              pathRead = input.j(descriptor2, 1);
              seenRead |= 2;
            } else if (index == 2) {
              publishDateRead = input.j(descriptor2, 2);
              seenRead |= 4;
            } else if (index == 3) {
              thumbnailUrlRead = input.j(descriptor2, 3);
              seenRead |= 8;
            } else {
              if (index != 4) {
                // An index outside 0..4 is rejected rather than skipped.
                throw new UnknownFieldException(index);
              }
              titleRead = input.j(descriptor2, 4);
              seenRead |= 16;
            }
          } else {
            reading = false;
          }
        }
        title = titleRead;
        thumbnailUrl = thumbnailUrlRead;
        path = pathRead;
        publishDate = publishDateRead;
        seen = seenRead;
        id = idRead;
      }
      // The structure is ended before construction, so the completeness check runs only after all
      // input is consumed.
      input.b(descriptor2);
      // This goes through the seen-mask constructor so a missing field is reported instead of
      // silently stored.
      return new NextVideo(seen, id, path, publishDate, thumbnailUrl, title, null);
    }

    public void serializeValue(Id.f_2 encoder, NextVideo nextVideo) {
      Intrinsics.h(encoder, "encoder");
      Intrinsics.h(nextVideo, "value");
      Hd.f_2 descriptor2 = a();
      Id.d_2 output = encoder.d(descriptor2);
      write(nextVideo, output, descriptor2);
      // The structure is closed only after write has emitted all five fields.
      output.b(descriptor2);
    }
  }
}
