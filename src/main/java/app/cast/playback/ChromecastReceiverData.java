package app.cast.playback;

import Jd.I_2;
import Jd.e0_2;
import Jd.f0_2;
import Jd.i_2;
import Jd.p0_2;
import Jd.t0_2;
import Jd.z_2;

import id.t_2;

import kotlinx.serialization.UnknownFieldException;

/**
 * Data sent to the cast receiver as queue item custom data. When decoded, all four properties are
 * required.
 */
public final class ChromecastReceiverData {
    public static final Companion Companion = new Companion(null);
    private final String watchTimesPath;
    private final int watchTimeValue;
    private final boolean saveWatchTimeValue;
    private final MuxData mux;

    /**
     * Decoding constructor. seenFields has one bit per property in descriptor order: path 1, watch
     * time 2, save flag 4, mux 8.
     */
    public ChromecastReceiverData(int seenFields, String watchTimesPath, int watchTimeValue, boolean saveWatchTimeValue, MuxData mux, p0_2 serializationConstructorMarker) {
        // All four fields are required
        if (15 != (seenFields & 15)) {
            // Any clear bit among the low four goes here with the expected mask 15. For example, a
            // payload without mux gives 7.
            e0_2.a(seenFields, 15, Serializer.INSTANCE.a());
        }
        this.watchTimesPath = watchTimesPath;
        this.watchTimeValue = watchTimeValue;
        this.saveWatchTimeValue = saveWatchTimeValue;
        this.mux = mux;
    }

    /**
     * Writes the properties at indices 0 to 3. These indices must match the order of the n(...)
     * calls in the descriptor and the decoder's index branches.
     */
    public static final void write(ChromecastReceiverData chromecastReceiverData, Id.d_2 output, Hd.f_2 serialDescriptor) {
        output.C(serialDescriptor, 0, chromecastReceiverData.watchTimesPath);
        output.A(serialDescriptor, 1, chromecastReceiverData.watchTimeValue);
        output.B(serialDescriptor, 2, chromecastReceiverData.saveWatchTimeValue);
        output.e(serialDescriptor, 3, MuxData.Serializer.INSTANCE, chromecastReceiverData.mux);
    }

    public final MuxData getMux() {
        return this.mux;
    }

    public final boolean getSaveWatchTimeValue() {
        return this.saveWatchTimeValue;
    }

    public final int getWatchTimeValue() {
        return this.watchTimeValue;
    }

    public final String getWatchTimesPath() {
        return this.watchTimesPath;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChromecastReceiverData)) {
            return false;
        }
        ChromecastReceiverData chromecastReceiverData = (ChromecastReceiverData) obj;
        if (!t_2.d(this.watchTimesPath, chromecastReceiverData.watchTimesPath)) {
            return false;
        }
        if (this.watchTimeValue != chromecastReceiverData.watchTimeValue) {
            return false;
        }
        if (this.saveWatchTimeValue != chromecastReceiverData.saveWatchTimeValue) {
            return false;
        }
        if (!t_2.d(this.mux, chromecastReceiverData.mux)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the same fields equals compares, in declaration order with multiplier 31, so
        // equal objects hash alike.
        return ((this.watchTimesPath.hashCode() * 31 + this.watchTimeValue) * 31 + Boolean.hashCode(this.saveWatchTimeValue)) * 31 + this.mux.hashCode();
    }

    public String toString() {
        return "ChromecastCustomWebReceiverData(watchTimesPath=" + this.watchTimesPath + ", watchTimeValue=" + this.watchTimeValue
                + ", saveWatchTimeValue=" + this.saveWatchTimeValue + ", mux=" + this.mux + ")";
    }

    public ChromecastReceiverData(String watchTimesPath, int watchTimeValue, boolean saveWatchTimeValue, MuxData mux) {
        t_2.h(watchTimesPath, "watchTimesPath");
        t_2.h(mux, "mux");
        this.watchTimesPath = watchTimesPath;
        this.watchTimeValue = watchTimeValue;
        this.saveWatchTimeValue = saveWatchTimeValue;
        this.mux = mux;
    }

    /**
     * Singleton serializer whose descriptor has four elements, none optional.
     */
    public final static class Serializer implements z_2 {
        public static final Serializer INSTANCE;
        private static final f0_2 descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            f0_2 pluginDescriptor = new f0_2("com.ixlator.wla.android.video.player.ChromecastCustomWebReceiverData", serializer, 4);
            // Registration order sets the element indices 0 to 3 used by write, d and e. These
            // names are the encoded keys.
            pluginDescriptor.n("watchTimesPath", false);
            pluginDescriptor.n("watchTimeValue", false);
            pluginDescriptor.n("saveWatchTimeValue", false);
            pluginDescriptor.n("mux", false);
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
            serialize(encoder, (ChromecastReceiverData) value);
        }

        public ChromecastReceiverData d(Id.e_2 decoder) {
            t_2.h(decoder, "decoder");
            Hd.f_2 serialDescriptor = a();
            Id.c_2 input = decoder.d(serialDescriptor);
            String watchTimesPath;
            MuxData mux;
            boolean saveWatchTimeValue;
            int watchTimeValue;
            int seenFields;
            // In sequential mode every element arrives in order, so each is read by index and the
            // mask is set to 15 directly.
            if (input.x()) {
                watchTimesPath = input.j(serialDescriptor, 0);
                watchTimeValue = input.z(serialDescriptor, 1);
                saveWatchTimeValue = input.f(serialDescriptor, 2);
                mux = (MuxData) input.l(serialDescriptor, 3, MuxData.Serializer.INSTANCE, null);
                seenFields = 15;
            }
            else {
                // Otherwise elements are read in any order until index -1, and each sets its bit.
                // A repeated key overwrites the value and sets the same bit again.
                boolean reading = true;
                saveWatchTimeValue = false;
                seenFields = 0;
                watchTimesPath = null;
                mux = null;
                watchTimeValue = 0;
                while (reading) {
                    int index = input.y(serialDescriptor);
                    if (index != -1) {
                        if (index == 0) {
                            watchTimesPath = input.j(serialDescriptor, 0);
                            seenFields |= 1;
                        } else if (index == 1) {
                            watchTimeValue = input.z(serialDescriptor, 1);
                            seenFields |= 2;
                        } else if (index == 2) {
                            saveWatchTimeValue = input.f(serialDescriptor, 2);
                            seenFields |= 4;
                        } else {
                            if (index != 3) {
                                // Indices outside 0 to 3 throw instead of being skipped.
                                throw new UnknownFieldException(index);
                            }
                            // The mux read so far is passed as the previous value when the key
                            // repeats.
                            mux = (MuxData) input.l(serialDescriptor, 3, MuxData.Serializer.INSTANCE, mux);
                            seenFields |= 8;
                        }
                    } else {
                        reading = false;
                    }
                }
            }
            input.b(serialDescriptor);
            // The missing-field check runs here, after all input has been read.
            return new ChromecastReceiverData(seenFields, watchTimesPath, watchTimeValue, saveWatchTimeValue, mux, null);
        }

        public Fd.b_2[] e() {
            // Child serializers in element order 0 to 3. Keep them aligned with the descriptor.
            return new Fd.b_2[]{t0_2.a, I_2.a, i_2.a, MuxData.Serializer.INSTANCE};
        }

        public void serialize(Id.f_2 encoder, ChromecastReceiverData value) {
            t_2.h(encoder, "encoder");
            t_2.h(value, "value");
            Hd.f_2 serialDescriptor = a();
            Id.d_2 output = encoder.d(serialDescriptor);
            ChromecastReceiverData.write(value, output, serialDescriptor);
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
