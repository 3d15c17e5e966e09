/*
 * Holds the values sent to a Cast receiver for one item: a watch-times path, a watch-time integer,
 * a flag for saving that time, and a nested MuxData. The nested Serializer writes the four fields
 * as required elements 0 to 3, in that order, through write. It reads them back either
 * sequentially or by element index, and records which ones arrived in a bitmask that the synthetic
 * constructor checks. Companion.serializer hands out the single Serializer instance.
 */
package app.cast.playback;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ChromecastReceiverData {
    public static final Companion Companion = new Companion(null);
    private final String watchTimesPath;
    private final int watchTimeValue;
    private final boolean saveWatchTimeValue;
    private final MuxData mux;

    /**
     * Only deserialize calls this constructor. In seenFields, bit 0 stands for watchTimesPath, bit
     * 1 for watchTimeValue, bit 2 for saveWatchTimeValue and bit 3 for mux, so 15 means all four
     * arrived. Example: if mux never appeared, seenFields is 7; 7 & 15 = 7 is not 15, so a
     * missing-field exception is thrown against the descriptor.
     */
    public ChromecastReceiverData(int seenFields, String watchTimesPath, int watchTimeValue, boolean saveWatchTimeValue, MuxData mux, SerializationConstructorMarker serializationConstructorMarker) {
        // All four fields are required
        if (15 != (seenFields & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, Serializer.INSTANCE.getDescriptor());
        }
        this.watchTimesPath = watchTimesPath;
        this.watchTimeValue = watchTimeValue;
        this.saveWatchTimeValue = saveWatchTimeValue;
        this.mux = mux;
    }

    /**
     * Element indexes here must match the addElement order in the descriptor and the branches in
     * deserialize, or decoded values end up in the wrong fields.
     */
    public static final void write(ChromecastReceiverData chromecastReceiverData, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        output.encodeStringElement(serialDescriptor, 0, chromecastReceiverData.watchTimesPath);
        output.encodeIntElement(serialDescriptor, 1, chromecastReceiverData.watchTimeValue);
        output.encodeBooleanElement(serialDescriptor, 2, chromecastReceiverData.saveWatchTimeValue);
        output.encodeSerializableElement(serialDescriptor, 3, MuxData.Serializer.INSTANCE, chromecastReceiverData.mux);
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
        if (!Intrinsics.areEqual(this.watchTimesPath, chromecastReceiverData.watchTimesPath)) {
            return false;
        }
        if (this.watchTimeValue != chromecastReceiverData.watchTimeValue) {
            return false;
        }
        if (this.saveWatchTimeValue != chromecastReceiverData.saveWatchTimeValue) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mux, chromecastReceiverData.mux)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the same four fields that equals compares, folding each into the running value
        // with the usual multiplier of 31.
        return ((this.watchTimesPath.hashCode() * 31 + this.watchTimeValue) * 31 + Boolean.hashCode(this.saveWatchTimeValue)) * 31 + this.mux.hashCode();
    }

    public String toString() {
        return "ChromecastCustomWebReceiverData(watchTimesPath=" + this.watchTimesPath + ", watchTimeValue=" + this.watchTimeValue
                + ", saveWatchTimeValue=" + this.saveWatchTimeValue + ", mux=" + this.mux + ")";
    }

    /**
     * Constructor for direct use. It rejects a null path or mux; the int and boolean need no
     * check.
     */
    public ChromecastReceiverData(String watchTimesPath, int watchTimeValue, boolean saveWatchTimeValue, MuxData mux) {
        Intrinsics.checkNotNullParameter(watchTimesPath, "watchTimesPath");
        Intrinsics.checkNotNullParameter(mux, "mux");
        this.watchTimesPath = watchTimesPath;
        this.watchTimeValue = watchTimeValue;
        this.saveWatchTimeValue = saveWatchTimeValue;
        this.mux = mux;
    }

    /**
     * Singleton kotlinx serializer. The order of its descriptor elements defines the indexes that
     * write, deserialize and childSerializers all rely on.
     */
    public final static class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The serial name is used exactly as given, and 4 is the element count. All four
            // elements are marked non-optional.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixlator.wla.android.video.player.ChromecastCustomWebReceiverData", serializer, 4);
            pluginDescriptor.addElement("watchTimesPath", false);
            pluginDescriptor.addElement("watchTimeValue", false);
            pluginDescriptor.addElement("saveWatchTimeValue", false);
            pluginDescriptor.addElement("mux", false);
            descriptor = pluginDescriptor;
        }

        private Serializer() {
        }

        public SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method to the typed overload. A value of any other
            // type fails with ClassCastException.
            serialize(encoder, (ChromecastReceiverData) value);
        }

        /**
         * Decodes inside a begin/end structure pair. Either branch fills locals and a presence
         * mask, and the constructor then validates that mask.
         */
        public ChromecastReceiverData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            String watchTimesPath;
            MuxData mux;
            boolean saveWatchTimeValue;
            int watchTimeValue;
            int seenFields;
            // In sequential mode the decoder guarantees that every element comes in index order,
            // so all four are read directly and the mask is set to 15 without per-field tracking.
            if (input.decodeSequentially()) {
                watchTimesPath = input.decodeStringElement(serialDescriptor, 0);
                watchTimeValue = input.decodeIntElement(serialDescriptor, 1);
                saveWatchTimeValue = input.decodeBooleanElement(serialDescriptor, 2);
                mux = (MuxData) input.decodeSerializableElement(serialDescriptor, 3, MuxData.Serializer.INSTANCE, null);
                seenFields = 15;
            }
            else {
                // Otherwise elements can come in any order. Each read sets its bit, and -1, the
                // decoder's end-of-structure signal, ends the loop. Locals start at defaults that
                // only reach the object if their bit is set.
                boolean reading = true;
                saveWatchTimeValue = false;
                seenFields = 0;
                watchTimesPath = null;
                mux = null;
                watchTimeValue = 0;
                while (reading) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        if (index == 0) {
                            watchTimesPath = input.decodeStringElement(serialDescriptor, 0);
                            seenFields |= 1;
                        } else if (index == 1) {
                            watchTimeValue = input.decodeIntElement(serialDescriptor, 1);
                            seenFields |= 2;
                        } else if (index == 2) {
                            saveWatchTimeValue = input.decodeBooleanElement(serialDescriptor, 2);
                            seenFields |= 4;
                        } else {
                            // Any index outside 0 to 3 is an unknown element and stops decoding.
                            if (index != 3) {
                                throw new UnknownFieldException(index);
                            }
                            // The mux read earlier, if there is one, is passed as the previous
                            // value, so a repeated mux element is decoded against it.
                            mux = (MuxData) input.decodeSerializableElement(serialDescriptor, 3, MuxData.Serializer.INSTANCE, mux);
                            seenFields |= 8;
                        }
                    } else {
                        reading = false;
                    }
                }
            }
            // endStructure has to come after every element read. The constructor then throws if
            // any bit is missing, so the null or default locals never become field values.
            input.endStructure(serialDescriptor);
            return new ChromecastReceiverData(seenFields, watchTimesPath, watchTimeValue, saveWatchTimeValue, mux, null);
        }

        public KSerializer[] childSerializers() {
            // Listed in element order 0 to 3, matching the descriptor.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, MuxData.Serializer.INSTANCE};
        }

        /**
         * Frames the four elements between beginStructure and endStructure and leaves the
         * per-field writing to write.
         */
        public void serialize(Encoder encoder, ChromecastReceiverData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            ChromecastReceiverData.write(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }
    /**
     * Exposes the serializer to Kotlin callers as ChromecastReceiverData.serializer().
     */
    public static final class Companion {
        private Companion() {
        }

        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
