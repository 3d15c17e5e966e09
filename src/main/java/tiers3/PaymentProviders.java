/*
 * A serializable value with no fields, paired with a GeneratedSerializer whose descriptor declares
 * zero elements. Decoding therefore only opens and closes the structure, and encoding writes an
 * empty one.
 */
package tiers3;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * The payment providers of a tier variant. The app reads none of its properties, so it holds none
 * and all instances are equal.
 */
public final class PaymentProviders {

    @Override
    public boolean equals(Object o) {
        return o instanceof PaymentProviders;
    }

    @Override
    public int hashCode() {
        // The hash is constant so that instances which are all equal also share one hash, as the
        // equals contract requires.
        return 0;
    }

    @Override
    public String toString() {
        return "PaymentProviders()";
    }

    public static final class PaymentProvidersSerializer implements GeneratedSerializer<PaymentProviders> {

        public static final PaymentProvidersSerializer INSTANCE = new PaymentProvidersSerializer();
        /**
         * The descriptor is named after the class's full name and has 0 elements. It is shared by
         * every call, so beginStructure and endStructure receive the same descriptor.
         */
        private static final PluginGeneratedSerialDescriptor descriptor =
                new PluginGeneratedSerialDescriptor("tiers3.PaymentProviders", INSTANCE, 0);

        private PaymentProvidersSerializer() {}

        @Override
        public SerialDescriptor getDescriptor() { return descriptor; }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // There are no child serializers because the descriptor lists no elements.
            return new KSerializer[0];
        }

        @Override
        public PaymentProviders deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // In sequential mode there is nothing to read. Otherwise the first index must be -1
            // (DECODE_DONE). Any other index means the input holds a field this class does not
            // declare, and UnknownFieldException is thrown.
            if (!input.decodeSequentially()) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new PaymentProviders();
        }

        @Override
        public void serialize(Encoder encoder, PaymentProviders value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // Writes an empty structure, which in JSON is {}.
            encoder.beginStructure(descriptor).endStructure(descriptor);
        }
    }
}
