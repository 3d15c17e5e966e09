/*
 * Immutable description of a next video (a numeric id plus path, publish date, thumbnail URL and
 * title) that can travel both as an Android Parcel and through kotlinx.serialization. Parceling
 * writes the five fields in declaration order, and NextVideoCreator reads them back in that order.
 * For serialization, NextVideoSerializer describes five required elements by index 0 to 4.
 * Serializing goes through serializeValue and the static write. Deserializing collects elements
 * into locals, records which ones were seen in a bitmask, and passes everything to the marker
 * constructor, which throws if any field is absent.
 */
package app.media.model;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class NextVideo implements Parcelable {

  private final int id;
  private final String path;
  private final String publishDate;
  private final String thumbnailUrl;
  private final String title;

  public static final Companion Companion = new Companion(null);
  public static final Parcelable.Creator<NextVideo> CREATOR = new NextVideoCreator();

  /**
   * Regular constructor: the four strings are checked for null, while id has no range restriction.
   */
  public NextVideo(int id, String path, String publishDate, String thumbnailUrl, String title) {
    Intrinsics.checkNotNullParameter(path, "path");
    Intrinsics.checkNotNullParameter(publishDate, "publishDate");
    Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
    Intrinsics.checkNotNullParameter(title, "title");
    this.id = id;
    this.path = path;
    this.publishDate = publishDate;
    this.thumbnailUrl = thumbnailUrl;
    this.title = title;
  }

  // seen is a bitmask of the fields read during deserialization; all five are required
  public NextVideo(int seen, int id, String path, String publishDate, String thumbnailUrl, String title, SerializationConstructorMarker serializationConstructorMarker) {
    // 31 is the bits 1, 2, 4, 8 and 16 together, one per field index 0 to 4. For example, a
    // payload missing title yields seen 15, and 15 & 31 is 15, not 31, so the missing-field
    // exception is thrown against this descriptor.
    if (31 != (seen & 31)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 31, NextVideoSerializer.INSTANCE.getDescriptor());
    }
    // Fields are assigned here without null checks; the mask check above is what ensures every
    // element was decoded.
    this.id = id;
    this.path = path;
    this.publishDate = publishDate;
    this.thumbnailUrl = thumbnailUrl;
    this.title = title;
  }

  /**
   * Element indices 0 to 4 must match the order of the addElement calls in NextVideoSerializer's
   * descriptor, because decoding dispatches on the same indices.
   */
  public static final void write(NextVideo self, CompositeEncoder output, SerialDescriptor descriptor) {
    output.encodeIntElement(descriptor, 0, self.id);
    output.encodeStringElement(descriptor, 1, self.path);
    output.encodeStringElement(descriptor, 2, self.publishDate);
    output.encodeStringElement(descriptor, 3, self.thumbnailUrl);
    output.encodeStringElement(descriptor, 4, self.title);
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
    if (!Intrinsics.areEqual(this.path, other.path)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.publishDate, other.publishDate)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.thumbnailUrl, other.thumbnailUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.title, other.title)) {
      return false;
    }
    return true;
  }

  public final String getTitle() {
    return this.title;
  }

  @Override
  public int hashCode() {
    // Folds id and the four string hashes left to right with the 31 multiplier, covering exactly
    // the fields equals compares; int overflow simply wraps.
    return (((((this.id * 31 + this.path.hashCode()) * 31 + this.publishDate.hashCode()) * 31 + this.thumbnailUrl.hashCode()) * 31 + this.title.hashCode()));
  }

  @Override
  public String toString() {
    return "NextVideo(id=" + this.id + ", path=" + this.path + ", publishDate=" + this.publishDate + ", thumbnailUrl=" + this.thumbnailUrl + ", title=" + this.title + ")";
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    // The write order is id, path, publishDate, thumbnailUrl, title, and NextVideoCreator must
    // read in the same order, starting with readInt.
    out.writeInt(this.id);
    out.writeString(this.path);
    out.writeString(this.publishDate);
    out.writeString(this.thumbnailUrl);
    out.writeString(this.title);
  }

  public final static class Companion {
    private Companion() {
    }

    public final KSerializer serializer() {
      return NextVideoSerializer.INSTANCE;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final class NextVideoCreator implements Parcelable.Creator<NextVideo> {

    @Override
    public final NextVideo createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Arguments are evaluated left to right, so the reads consume the parcel in the order
      // writeToParcel wrote it. A null string read back fails the constructor's checks.
      return new NextVideo(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final NextVideo[] newArray(int size) {
      return new NextVideo[size];
    }
  }

  public static final class NextVideoSerializer
                                    implements GeneratedSerializer {

    public static final NextVideoSerializer INSTANCE = new NextVideoSerializer();
    /**
     * Built once in the static block and shared by serialization and by the missing-field check in
     * the marker constructor.
     */
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
      // INSTANCE is already assigned here because static initializers run in textual order.
      // Passing it gives the descriptor access to this serializer's child serializers, and the
      // count of 5 must equal the number of addElement calls.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixlator.wla.android.video.model.NextVideo", INSTANCE, 5);
      serialDescriptor.addElement("id", false);
      serialDescriptor.addElement("path", false);
      serialDescriptor.addElement("publishDate", false);
      serialDescriptor.addElement("thumbnailUrl", false);
      serialDescriptor.addElement("title", false);
      descriptor = serialDescriptor;
    }

    private NextVideoSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
      serializeValue(encoder, (NextVideo) value);
    }

    @Override
    public KSerializer[] childSerializers() {
      // One serializer per element, in index order: the int id, then four strings.
      return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public NextVideo deserialize(Decoder decoder) {
      String title;
      String thumbnailUrl;
      String path;
      String publishDate;
      int seen;
      int id;
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor2 = getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor2);
      // Formats that decode sequentially deliver all five elements in index order, so each is read
      // by a fixed index and seen is set to 31 directly.
      if (input.decodeSequentially()) {
        int decodedId = input.decodeIntElement(descriptor2, 0);
        String decodedPath = input.decodeStringElement(descriptor2, 1);
        String decodedPublishDate = input.decodeStringElement(descriptor2, 2);
        String decodedThumbnailUrl = input.decodeStringElement(descriptor2, 3);
        path = decodedPath;
        title = input.decodeStringElement(descriptor2, 4);
        publishDate = decodedPublishDate;
        thumbnailUrl = decodedThumbnailUrl;
        seen = 31;
        id = decodedId;
      } else {
        // Locals start as null or 0, so an absent element just leaves its bit clear instead of
        // failing here; the marker constructor does the rejecting.
        String thumbnailUrlRead = null;
        int idRead = 0;
        int seenRead = 0;
        boolean reading = true;
        String pathRead = null;
        String publishDateRead = null;
        String titleRead = null;
        // On this path elements may arrive in any order or be absent. Each index read sets its bit
        // in seenRead, and the loop stops when decodeElementIndex returns -1, the end-of-structure
        // signal.
        while (reading) {
          int index = input.decodeElementIndex(descriptor2);
          if (index != -1) {
            if (index == 0) {
              idRead = input.decodeIntElement(descriptor2, 0);
              seenRead |= 1;
            } else if (index == 1) {
              pathRead = input.decodeStringElement(descriptor2, 1);
              seenRead |= 2;
            } else if (index == 2) {
              publishDateRead = input.decodeStringElement(descriptor2, 2);
              seenRead |= 4;
            } else if (index == 3) {
              thumbnailUrlRead = input.decodeStringElement(descriptor2, 3);
              seenRead |= 8;
            } else {
              if (index != 4) {
                // Any index outside 0 to 4 is rejected rather than skipped.
                throw new UnknownFieldException(index);
              }
              titleRead = input.decodeStringElement(descriptor2, 4);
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
      // endStructure runs before construction, so a missing-field exception is thrown only after
      // the decoder has consumed the whole structure.
      input.endStructure(descriptor2);
      return new NextVideo(seen, id, path, publishDate, thumbnailUrl, title, null);
    }

    public void serializeValue(Encoder encoder, NextVideo nextVideo) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(nextVideo, "value");
      SerialDescriptor descriptor2 = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor2);
      // Field writing goes through the static write, so the element order is defined in one place.
      write(nextVideo, output, descriptor2);
      output.endStructure(descriptor2);
    }
  }
}
