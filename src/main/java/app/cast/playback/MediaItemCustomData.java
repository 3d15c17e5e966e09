package app.cast.playback;

import Jd.e0_2;
import Jd.f0_2;
import Jd.p0_2;
import Jd.z_2;

import id.t_2;

import kotlinx.serialization.UnknownFieldException;

/**
 * Stored as the media item's local configuration tag, which is where CustomDataMediaItemConverter
 * reads it. It has one required element.
 */
public final class MediaItemCustomData {
    public static final Companion Companion = new Companion(null);

    private final ChromecastReceiverData customData;
    /**
     * Bit 1 of seenFields marks customData. Any mask without that bit takes the missing-field
     * branch.
     */
    public MediaItemCustomData(int seenFields, ChromecastReceiverData customData, p0_2 serializationConstructorMarker) {
        // The single field is required
        if (1 != (seenFields & 1)) {
            // For example, an empty object leaves seenFields at 0 and arrives here with the
            // expected mask 1.
            e0_2.a(seenFields, 1, Serializer.INSTANCE.a());
        }
        this.customData = customData;
    }

    public static final void write(MediaItemCustomData mediaItemCustomData, Id.d_2 output, Hd.f_2 serialDescriptor) {
        // Written nested at index 0 with the ChromecastReceiverData serializer, so its four
        // required fields apply inside.
        output.e(serialDescriptor, 0, ChromecastReceiverData.Serializer.INSTANCE, mediaItemCustomData.customData);
    }

    public final ChromecastReceiverData getCustomData() {
        return this.customData;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItemCustomData)) {
            return false;
        }
        MediaItemCustomData mediaItemCustomData = (MediaItemCustomData) obj;
        if (!t_2.d(this.customData, mediaItemCustomData.customData)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.customData.hashCode();
    }

    public String toString() {
        return "MediaItemCustomData(customData=" + this.customData + ")";
    }

    public MediaItemCustomData(ChromecastReceiverData customData) {
        t_2.h(customData, "customData");
        this.customData = customData;
    }

    public final static class Serializer implements z_2 {
        public static final Serializer INSTANCE;
        private static final f0_2 descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Single element, registered as not optional.
            f0_2 pluginDescriptor = new f0_2("com.ixlator.wla.android.video.player.MediaItemCustomData", serializer, 1);
            pluginDescriptor.n("customData", false);
            descriptor = pluginDescriptor;
        }

        private Serializer() {
        }

        public Hd.f_2 a() {
            return this.descriptor;
        }

        public Fd.b_2[] b() {
            return z_2.a_2.a(this);
        }

        @Override
        public void c(Id.f_2 encoder, Object value) {
            serialize(encoder, (MediaItemCustomData) value);
        }

        public MediaItemCustomData d(Id.e_2 decoder) {
            t_2.h(decoder, "decoder");
            Hd.f_2 serialDescriptor = a();
            Id.c_2 input = decoder.d(serialDescriptor);
            boolean sequential = input.x();
            // Starts at 1 because the sequential path always reads index 0.
            int seenFields = 1;
            ChromecastReceiverData customData;
            if (sequential) {
                customData = (ChromecastReceiverData) input.l(serialDescriptor, 0, ChromecastReceiverData.Serializer.INSTANCE, null);
            }
            else {
                boolean reading = true;
                // Reset to 0, so an object with no keys fails the constructor's check.
                seenFields = 0;
                customData = null;
                while (reading) {
                    int index = input.y(serialDescriptor);
                    if (index != -1) {
                        // Any index other than 0 throws instead of being skipped.
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        // The value read so far is passed as the previous value when the key
                        // repeats.
                        customData = (ChromecastReceiverData) input.l(serialDescriptor, 0, ChromecastReceiverData.Serializer.INSTANCE, customData);
                        seenFields = 1;
                    } else {
                        reading = false;
                    }
                }
            }

            input.b(serialDescriptor);
            return new MediaItemCustomData(seenFields, customData, null);
        }

        public Fd.b_2[] e() {
            return new Fd.b_2[]{ChromecastReceiverData.Serializer.INSTANCE};
        }

        public void serialize(Id.f_2 encoder, MediaItemCustomData value) {
            t_2.h(encoder, "encoder");
            t_2.h(value, "value");
            Hd.f_2 serialDescriptor = a();
            Id.d_2 output = encoder.d(serialDescriptor);
            MediaItemCustomData.write(value, output, serialDescriptor);
            output.b(serialDescriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final Fd.b_2 serializer() {
            return Serializer.INSTANCE;
        }

        public Companion(id.k_2 marker) {
            this();
        }
    }
}
