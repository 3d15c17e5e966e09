/*
 * Wraps one ChromecastReceiverData as the only required element of a serializable structure, and
 * is the tag type the Cast converter looks for on a media item. Its Serializer writes that element
 * at index 0 through write. It reads it back either sequentially or by index, and records its
 * presence in a one-bit mask that the synthetic constructor checks before the object is built.
 */
package app.cast.playback;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class MediaItemCustomData {
    public static final Companion Companion = new Companion(null);

    private final ChromecastReceiverData customData;
    /**
     * Only deserialize calls this constructor. Bit 0 of seenFields marks customData as decoded; if
     * it is 0 the element never arrived, and a missing-field exception is thrown against the
     * descriptor.
     */
    public MediaItemCustomData(int seenFields, ChromecastReceiverData customData, SerializationConstructorMarker serializationConstructorMarker) {
        // The single field is required
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, Serializer.INSTANCE.getDescriptor());
        }
        this.customData = customData;
    }

    /**
     * Element index 0 must match the single addElement in the descriptor and the index that
     * deserialize accepts.
     */
    public static final void write(MediaItemCustomData mediaItemCustomData, CompositeEncoder output, SerialDescriptor serialDescriptor) {
        output.encodeSerializableElement(serialDescriptor, 0, ChromecastReceiverData.Serializer.INSTANCE, mediaItemCustomData.customData);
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
        if (!Intrinsics.areEqual(this.customData, mediaItemCustomData.customData)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the wrapped data's hash, so wrappers that equals treats as equal also hash alike.
     */
    public int hashCode() {
        return this.customData.hashCode();
    }

    public String toString() {
        return "MediaItemCustomData(customData=" + this.customData + ")";
    }

    /**
     * Constructor for direct use; it rejects a null customData.
     */
    public MediaItemCustomData(ChromecastReceiverData customData) {
        Intrinsics.checkNotNullParameter(customData, "customData");
        this.customData = customData;
    }

    /**
     * Singleton kotlinx serializer for the wrapper. It delegates the nested value to
     * ChromecastReceiverData's serializer.
     */
    public final static class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The serial name is used exactly as given, with one non-optional element.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixlator.wla.android.video.player.MediaItemCustomData", serializer, 1);
            pluginDescriptor.addElement("customData", false);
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
            serialize(encoder, (MediaItemCustomData) value);
        }

        public MediaItemCustomData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean sequential = input.decodeSequentially();
            // Starts at 1 because sequential mode reads the element unconditionally. The
            // index-driven branch resets it to 0 and sets it back to 1 only when index 0 arrives.
            int seenFields = 1;
            ChromecastReceiverData customData;
            if (sequential) {
                customData = (ChromecastReceiverData) input.decodeSerializableElement(serialDescriptor, 0, ChromecastReceiverData.Serializer.INSTANCE, null);
            }
            else {
                boolean reading = true;
                seenFields = 0;
                customData = null;
                while (reading) {
                    // -1 is the decoder's end-of-structure signal and ends the loop.
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        // Any index other than 0 is unknown and stops decoding.
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        // Any value read earlier is passed as the previous value, so a repeated
                        // element is decoded against it.
                        customData = (ChromecastReceiverData) input.decodeSerializableElement(serialDescriptor, 0, ChromecastReceiverData.Serializer.INSTANCE, customData);
                        seenFields = 1;
                    } else {
                        reading = false;
                    }
                }
            }

            // endStructure has to follow the reads. If index 0 never appeared, seenFields is still
            // 0 and the constructor throws, so a null customData is never stored.
            input.endStructure(serialDescriptor);
            return new MediaItemCustomData(seenFields, customData, null);
        }

        public KSerializer[] childSerializers() {
            // One child serializer, in the same position as element 0.
            return new KSerializer[]{ChromecastReceiverData.Serializer.INSTANCE};
        }

        /**
         * Frames the single element between beginStructure and endStructure and leaves the element
         * writing to write.
         */
        public void serialize(Encoder encoder, MediaItemCustomData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            MediaItemCustomData.write(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    /**
     * Exposes the serializer to Kotlin callers as MediaItemCustomData.serializer().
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
