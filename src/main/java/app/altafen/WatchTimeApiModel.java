/*
 * Holds a single int, seconds, as the JSON request body for the play-time and watch-time calls,
 * together with a kotlinx.serialization serializer for it. serialize opens a structure and
 * delegates to writeSelf, which writes element 0. deserialize reads element 0 and tracks a
 * seen-field bitmask, and the marker constructor throws a missing-field error when bit 0 is clear.
 * Equality, hashing and toString depend only on seconds.
 */
package app.altafen;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class WatchTimeApiModel {
    /**
     * Entry point that serialization lookups use to get WatchTimeApiModelSerializer.INSTANCE.
     */
    public static final WatchTimeApiModelCompanion Companion = new WatchTimeApiModelCompanion(null);
    /**
     * The only serialized property; it is element index 0 in the descriptor, in childSerializers
     * and in writeSelf, so those three must stay aligned.
     */
    private final int seconds;

    public WatchTimeApiModel(int seconds) {
        this.seconds = seconds;
    }

    public static final class WatchTimeApiModelSerializer implements GeneratedSerializer {
        public static final WatchTimeApiModelSerializer INSTANCE;
        /**
         * Built once in the static block and shared by serialize and deserialize.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the interface default is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            WatchTimeApiModelSerializer watchTimeApiModelSerializer = new WatchTimeApiModelSerializer();
            INSTANCE = watchTimeApiModelSerializer;
            // The last argument, 1, is the element count. The string is the serial name the
            // descriptor reports for this class.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixlator.wla.sharedlibrary.singlefeed.api.WatchTimeApiModel", watchTimeApiModelSerializer, 1);
            // false marks "seconds" as required, which matches the missing-field check in the
            // marker constructor.
            pluginGeneratedSerialDescriptor.addElement("seconds", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private WatchTimeApiModelSerializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] childSerializers() {
            // One serializer per element, in index order: IntSerializer for seconds at index 0.
            return new KSerializer[]{IntSerializer.INSTANCE};
        }

        @Override
        public WatchTimeApiModel deserialize(Decoder decoder) {
            int iDecodeIntElement;
            int seenFields;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor2);
            // In sequential mode the decoder supplies elements in descriptor order, so element 0
            // is read directly and counted as seen without asking for indices.
            if (compositeDecoderBeginStructure.decodeSequentially()) {
                iDecodeIntElement = compositeDecoderBeginStructure.decodeIntElement(descriptor2, 0);
                seenFields = 1;
            } else {
                int seen = 0;
                iDecodeIntElement = 0;
                boolean reading = true;
                while (reading) {
                    // The loop continues until decodeElementIndex returns -1
                    // (CompositeDecoder.DECODE_DONE).
                    int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor2);
                    if (iDecodeElementIndex == -1) {
                        reading = false;
                    } else {
                        if (iDecodeElementIndex != 0) {
                            // Only index 0 exists, so any other index reported by the decoder
                            // aborts decoding.
                            throw new UnknownFieldException(iDecodeElementIndex);
                        }
                        // If "seconds" appears twice, the later value overwrites the earlier one.
                        iDecodeIntElement = compositeDecoderBeginStructure.decodeIntElement(descriptor2, 0);
                        seen = 1;
                    }
                }
                seenFields = seen;
            }
            compositeDecoderBeginStructure.endStructure(descriptor2);
            // The bitmask decides validity. For {"seconds":12}, seenFields is 1 and the model
            // holds 12. For {}, it is 0 and the constructor throws a missing-field exception.
            return new WatchTimeApiModel(seenFields, iDecodeIntElement, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; a value that is not a WatchTimeApiModel raises ClassCastException
            // here.
            serialize(encoder, (WatchTimeApiModel) value);
        }

        public void serialize(Encoder encoder, WatchTimeApiModel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
            // The body is written between beginStructure and endStructure so the encoder can emit
            // the enclosing object, for example {"seconds":30}.
            WatchTimeApiModel.writeSelf(value, compositeEncoderBeginStructure, descriptor2);
            compositeEncoderBeginStructure.endStructure(descriptor2);
        }
    }

    public static final class WatchTimeApiModelCompanion {
        private WatchTimeApiModelCompanion() {
        }

        public final KSerializer<WatchTimeApiModel> serializer() {
            return WatchTimeApiModelSerializer.INSTANCE;
        }

        public WatchTimeApiModelCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WatchTimeApiModel) {
            // Two models with the same seconds are equal regardless of identity, which keeps this
            // consistent with hashCode.
            return this.seconds == ((WatchTimeApiModel) obj).seconds;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.seconds);
    }

    @Override
    public String toString() {
        return "WatchTimeApiModel(seconds=" + this.seconds + ")";
    }

    // Used by the serializer; fails when the required "seconds" field was not decoded
    public WatchTimeApiModel(int seenFields, int seconds, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, WatchTimeApiModelSerializer.INSTANCE.getDescriptor());
        }
        this.seconds = seconds;
    }

    public static final void writeSelf(final WatchTimeApiModel self, CompositeEncoder compositeEncoder, SerialDescriptor serialDesc) {
        // Writes seconds as element 0; the index must match the addElement order in the
        // descriptor.
        compositeEncoder.encodeIntElement(serialDesc, 0, self.seconds);
    }
}
