/*
 * Holds a title and an optional publish date, and makes them portable in two ways. As an Android
 * Parcelable it goes through writeToParcel and MediaDataUpdateCreator; with kotlinx.serialization
 * it goes through MediaDataUpdateSerializer, which the Companion hands out. The serializer writes
 * through the static writeSelf and reads by decoding both elements, then calls the marker
 * constructor, which checks a bitmask of decoded fields before assigning them. Both formats keep
 * title first and publishDate second, and each reader relies on that order.
 */
package app.offline.endoverlay;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class MediaDataUpdate implements Parcelable {

    public static final MediaDataUpdateCompanion Companion = new MediaDataUpdateCompanion(null);
    /**
     * Android uses this creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<MediaDataUpdate> CREATOR = new MediaDataUpdateCreator();
    private final String title;
    private final String publishDate;

    /**
     * seenFields uses bit 1 for title and bit 2 for publishDate, so 3 means both were read.
     * Example: input with only a title gives seenFields 1; 1 & 3 is 1, not 3, so the missing-field
     * exception is raised before either field is set.
     */
    public MediaDataUpdate(int seenFields, String title, String publishDate, SerializationConstructorMarker serializationConstructorMarker) {
        // Both fields are required; report the ones missing from the decoded input.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, MediaDataUpdateSerializer.instance.getDescriptor());
        }
        this.title = title;
        this.publishDate = publishDate;
    }

    /**
     * Called by the serializer between beginStructure and endStructure. Title is encoded as a
     * plain string at index 0, and publishDate goes through a nullable string serializer at index
     * 1, which lets a null date be written.
     */
    public static final void writeSelf(MediaDataUpdate self, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        output.encodeStringElement(serialDescriptor, 0, self.title);
        output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, self.publishDate);
    }

    public MediaDataUpdate(String title, String publishDate) {
        this.title = title;
        this.publishDate = publishDate;
    }

    public final String getPublishDate() {
        return this.publishDate;
    }

    public final String getTitle() {
        return this.title;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaDataUpdate)) {
            return false;
        }
        MediaDataUpdate o = (MediaDataUpdate) other;
        return Objects.equals(this.title, o.title) && Objects.equals(this.publishDate, o.publishDate);
    }

    /**
     * Combines the two hashes as title hash * 31 + date hash, with a null date counting as 0.
     * Title is dereferenced directly, so it must be non-null here. Example: title "a" (hash 97)
     * and no date give 97 * 31 = 3007.
     */
    public int hashCode() {
        int result = this.title.hashCode();
        return (result * 31) + (this.publishDate == null ? 0 : this.publishDate.hashCode());
    }

    public String toString() {
        return "MediaDataUpdate(title=" + this.title + ", publishDate=" + this.publishDate + ")";
    }

    /**
     * Writes title, then publishDate. createFromParcel reads them back in the same order, so the
     * two methods must change together.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.title);
        out.writeString(this.publishDate);
    }

    /**
     * Singleton kotlinx serializer. Its static descriptor lists title at index 0 and publishDate
     * at index 1, and marks both as non-optional, so a nullable date must still be present in the
     * input.
     */
    public static final class MediaDataUpdateSerializer implements GeneratedSerializer {

        public static final MediaDataUpdateSerializer instance = new MediaDataUpdateSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private MediaDataUpdateSerializer() {
        }

        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MediaDataUpdate) value);
        }

        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Same order as the descriptor: a plain string serializer for title, then a nullable
            // one for publishDate.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixlator.wla.android.offline.MediaDataUpdate", instance, 2);
            serialDescriptor.addElement("title", false);
            serialDescriptor.addElement("publishDate", false);
            descriptor = serialDescriptor;
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Decodes into locals that start as null and records in seenFields which elements arrived.
         * It then ends the structure and leaves it to the marker constructor to reject input that
         * lacks either element.
         */
        public MediaDataUpdate deserialize(Decoder decoder) {
            int seenFields;
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            String title = null;
            String publishDate = null;
            boolean reading = true;
            // In sequential mode the decoder supplies every element in index order, so both are
            // read directly and seenFields is set to 3 without a check.
            if (input.decodeSequentially()) {
                title = input.decodeStringElement(serialDescriptor, 0);
                publishDate = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
                seenFields = 3;
            } else {
                seenFields = 0;
                while (reading) {
                    // Otherwise elements may arrive in any order. -1 ends the loop, index 0 sets
                    // bit 1, index 1 sets bit 2, and any other index throws UnknownFieldException.
                    int decodeElementIndex = input.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        title = input.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                    } else if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        publishDate = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, publishDate);
                        seenFields |= 2;
                    }
                }
            }
            input.endStructure(serialDescriptor);
            return new MediaDataUpdate(seenFields, title, publishDate, (SerializationConstructorMarker) null);
        }

        public void serialize(Encoder encoder, MediaDataUpdate value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            MediaDataUpdate.writeSelf(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class MediaDataUpdateCompanion {

        private MediaDataUpdateCompanion() {
        }

        public /* synthetic */ MediaDataUpdateCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer serializer() {
            // Always returns the one shared serializer instance.
            return MediaDataUpdateSerializer.instance;
        }
    }

    public static final class MediaDataUpdateCreator implements Parcelable.Creator<MediaDataUpdate> {

        @Override
        public final MediaDataUpdate createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first string read becomes title and
            // the second becomes publishDate, matching writeToParcel.
            return new MediaDataUpdate(parcel.readString(), parcel.readString());
        }

        @Override
        public final MediaDataUpdate[] newArray(int size) {
            return new MediaDataUpdate[size];
        }
    }
}
