package app.offline.endoverlay;

import Jd.e0_2;
import Jd.f0_2;
import Jd.p0_2;
import Jd.t0_2;
import Jd.z_2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.UnknownFieldException;

/**
 * Title and publish date of a media item. It can be parcelled and serialized. Title is non-null;
 * publishDate may be null.
 */
public final class MediaDataUpdate implements Parcelable {

    public static final MediaDataUpdateCompanion Companion = new MediaDataUpdateCompanion(null);
    public static final Parcelable.Creator<MediaDataUpdate> CREATOR = new MediaDataUpdateCreator();
    private final String title;
    private final String publishDate;

    /**
     * Bit 0 marks title and bit 1 marks publishDate as seen. Example: only title decoded gives 1,
     * and 1 & 3 != 3.
     */
    public MediaDataUpdate(int seenFields, String title, String publishDate, p0_2 serializationConstructorMarker) {
        // Both fields are required; report the ones missing from the decoded input.
        if (3 != (seenFields & 3)) {
            e0_2.a(seenFields, 3, MediaDataUpdateSerializer.instance.a());
        }
        this.title = title;
        this.publishDate = publishDate;
    }

    /**
     * Element indices 0 and 1 must match the order declared in the descriptor's static block.
     */
    public static final void writeSelf(MediaDataUpdate self, Id.d_2 output, Hd.f_2 serialDescriptor) {
        output.C(serialDescriptor, 0, self.title);
        output.j(serialDescriptor, 1, t0_2.a, self.publishDate);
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

    public int hashCode() {
        // title is hashed without a null check, so it must never be null here; publishDate
        // contributes 0 when null.
        int result = this.title.hashCode();
        return (result * 31) + (this.publishDate == null ? 0 : this.publishDate.hashCode());
    }

    public String toString() {
        return "MediaDataUpdate(title=" + this.title + ", publishDate=" + this.publishDate + ")";
    }

    /**
     * Write order must match createFromParcel, which reads title first and then publishDate.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.title);
        out.writeString(this.publishDate);
    }

    public static final class MediaDataUpdateSerializer implements z_2 {

        public static final MediaDataUpdateSerializer instance = new MediaDataUpdateSerializer();
        private static final f0_2 descriptor;

        private MediaDataUpdateSerializer() {
        }

        public Fd.b_2[] b() {
            return z_2.a_2.a(this);
        }

        public void c(Id.f_2 encoder, Object value) {
            serialize(encoder, (MediaDataUpdate) value);
        }

        public Fd.b_2[] e() {
            t0_2 stringSerializer = t0_2.a;
            return new Fd.b_2[]{stringSerializer, Gd.a_2.p(stringSerializer)};
        }

        static {
            // The element count 2 must equal the number of names added below.
            f0_2 serialDescriptor = new f0_2("com.ixlator.wla.android.offline.MediaDataUpdate", instance, 2);
            serialDescriptor.n("title", false);
            serialDescriptor.n("publishDate", false);
            descriptor = serialDescriptor;
        }

        public Hd.f_2 a() {
            return descriptor;
        }

        public MediaDataUpdate d(Id.e_2 decoder) {
            int seenFields;
            Hd.f_2 serialDescriptor = a();
            Id.c_2 input = decoder.d(serialDescriptor);
            String title = null;
            String publishDate = null;
            boolean reading = true;
            // In this branch both fields are read by index in order and counted as seen without
            // checking.
            if (input.x()) {
                title = input.j(serialDescriptor, 0);
                publishDate = (String) input.r(serialDescriptor, 1, t0_2.a, null);
                seenFields = 3;
            } else {
                seenFields = 0;
                while (reading) {
                    int decodeElementIndex = input.y(serialDescriptor);
                    // -1 ends the element loop; any index other than 0 and 1 throws
                    // UnknownFieldException.
                    if (decodeElementIndex == -1) {
                        reading = false;
                    } else if (decodeElementIndex == 0) {
                        title = input.j(serialDescriptor, 0);
                        seenFields |= 1;
                    } else if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        // The previous publishDate is passed in, so a repeated element replaces
                        // the earlier value.
                        publishDate = (String) input.r(serialDescriptor, 1, t0_2.a, publishDate);
                        seenFields |= 2;
                    }
                }
            }
            input.b(serialDescriptor);
            return new MediaDataUpdate(seenFields, title, publishDate, (p0_2) null);
        }

        public void serialize(Id.f_2 encoder, MediaDataUpdate value) {
            Hd.f_2 serialDescriptor = a();
            Id.d_2 output = encoder.d(serialDescriptor);
            MediaDataUpdate.writeSelf(value, output, serialDescriptor);
            output.b(serialDescriptor);
        }
    }

    public static final class MediaDataUpdateCompanion {

        private MediaDataUpdateCompanion() {
        }

        public /* synthetic */ MediaDataUpdateCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final Fd.b_2 serializer() {
            return MediaDataUpdateSerializer.instance;
        }
    }

    public static final class MediaDataUpdateCreator implements Parcelable.Creator<MediaDataUpdate> {

        @Override
        public final MediaDataUpdate createFromParcel(Parcel parcel) {
            return new MediaDataUpdate(parcel.readString(), parcel.readString());
        }

        @Override
        public final MediaDataUpdate[] newArray(int size) {
            return new MediaDataUpdate[size];
        }
    }
}
