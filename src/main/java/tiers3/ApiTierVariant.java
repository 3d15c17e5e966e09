/*
 * Defines an abstract base for tier variants and its single concrete subclass, Month, which holds
 * an integer id, a friendly id string and a PaymentProviders value. The base type is serialized
 * polymorphically through a serializer that the Companion obtains lazily from
 * ApiTierVariantSerializerFactory. Month has its own MonthSerializer, which both that polymorphic
 * serializer and ApiTier use. Encoding opens a structure and calls Month.writeSelf, which runs the
 * base step and then writes three elements. Decoding collects a three-bit mask that the marker
 * constructor checks before it sets any field.
 */
package tiers3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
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
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.UnknownFieldException;

/*
 * Base of the tier variants; serialized through a sealed-class serializer
 * that is created on first use.
 */
public abstract class ApiTierVariant {

    public static final Companion Companion = new Companion(null);
    /**
     * PUBLICATION mode lets concurrent first callers each run the factory, but every caller then
     * sees the one value stored first. The sealed-class serializer is not built until
     * Companion.serializer() is first called.
     */
    private static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            ApiTierVariantSerializerFactory.INSTANCE);

    /**
     * The mask and marker are ignored because the base declares no serialized properties; the
     * field check happens in the subclass constructor.
     */
    public ApiTierVariant(int seen, SerializationConstructorMarker serializationConstructorMarker) {}

    public static final Lazy getSerializerLazy() {
        return serializerLazy;
    }

    public static final class Companion {

        private Companion() {}

        private KSerializer<ApiTierVariant> getSerializer() {
            // Reading getValue runs the factory on first use and returns the cached serializer
            // afterwards; the cast to KSerializer is unchecked.
            return (KSerializer) ApiTierVariant.getSerializerLazy().getValue();
        }

        public KSerializer<ApiTierVariant> serializer() {
            return getSerializer();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class Month extends ApiTierVariant {

        public static final Companion Companion = new Companion(null);

        private final int id;
        private final String friendlyId;
        private final PaymentProviders paymentProviders;

        // Used by the serializer; seen holds one bit per decoded property.
        public Month(int seen, int id, String friendlyId, PaymentProviders paymentProviders, SerializationConstructorMarker serializationConstructorMarker) {
            super(seen, serializationConstructorMarker);
            // Mask 7 covers bits 1, 2 and 4 for id, friendlyId and paymentProviders. For example,
            // input missing friendlyId gives seen 5; since 5 & 7 is 5, the missing-field exception
            // is raised before any field is assigned.
            if (7 != (seen & 7)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 7, MonthSerializer.INSTANCE.getDescriptor());
            }
            this.id = id;
            this.friendlyId = friendlyId;
            this.paymentProviders = paymentProviders;
        }

        public static final class MonthSerializer implements GeneratedSerializer<Month> {

            public static final MonthSerializer INSTANCE = new MonthSerializer();
            private static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // Three non-optional elements in the index order that the decoder and writeSelf
                // use; here the serial names match the Java field names.
                PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                        "com.ixlator.wla.sharedlibrary.tiers.api.model.all.ApiTierVariant.Month", INSTANCE, 3);
                generatedDescriptor.addElement("id", false);
                generatedDescriptor.addElement("friendlyId", false);
                generatedDescriptor.addElement("paymentProviders", false);
                descriptor = generatedDescriptor;
            }

            private MonthSerializer() {}

            @Override
            public SerialDescriptor getDescriptor() { return descriptor; }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            @Override
            public KSerializer<?>[] childSerializers() {
                // Lists the element serializers in descriptor order: int for id, string for
                // friendlyId and the PaymentProviders serializer for element 2.
                return new KSerializer[]{
                        IntSerializer.INSTANCE,
                        StringSerializer.INSTANCE,
                        PaymentProviders.PaymentProvidersSerializer.INSTANCE
                };
            }

            @Override
            public Month deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor desc = getDescriptor();
                CompositeDecoder input = decoder.beginStructure(desc);

                int id;
                String friendlyId;
                PaymentProviders paymentProviders;
                int seen;

                // Sequential formats deliver all three elements in order, so the mask is set to 7
                // directly without tracking.
                if (input.decodeSequentially()) {
                    id = input.decodeIntElement(desc, 0);
                    friendlyId = input.decodeStringElement(desc, 1);
                    paymentProviders = (PaymentProviders) input.decodeSerializableElement(desc, 2, PaymentProviders.PaymentProvidersSerializer.INSTANCE, null);
                    seen = 7;
                } else {
                    boolean reading = true;
                    int seenMask = 0;
                    int decodedId = 0;
                    String decodedFriendlyId = null;
                    PaymentProviders decodedPaymentProviders = null;
                    // Indexed decoding loops until -1 (DECODE_DONE), setting one bit per element
                    // read, so the elements may arrive in any order. A repeated paymentProviders
                    // element is decoded with the earlier value passed as its previous value.
                    while (reading) {
                        int index = input.decodeElementIndex(desc);
                        if (index == -1) {
                            reading = false;
                        } else if (index == 0) {
                            decodedId = input.decodeIntElement(desc, 0);
                            seenMask |= 1;
                        } else if (index == 1) {
                            decodedFriendlyId = input.decodeStringElement(desc, 1);
                            seenMask |= 2;
                        } else if (index != 2) {
                            // Any index other than 0 to 2 is an element the descriptor does not
                            // declare, so decoding aborts.
                            throw new UnknownFieldException(index);
                        } else {
                            decodedPaymentProviders = (PaymentProviders) input.decodeSerializableElement(desc, 2, PaymentProviders.PaymentProvidersSerializer.INSTANCE, decodedPaymentProviders);
                            seenMask |= 4;
                        }
                    }
                    id = decodedId;
                    friendlyId = decodedFriendlyId;
                    paymentProviders = decodedPaymentProviders;
                    seen = seenMask;
                }

                input.endStructure(desc);
                // The marker constructor receives the mask and throws if any of the three bits is
                // missing.
                return new Month(seen, id, friendlyId, paymentProviders, null);
            }

            @Override
            public void serialize(Encoder encoder, Month value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder encoder2 = encoder.beginStructure(descriptor2);

                Month.writeSelf(value, encoder2, descriptor2);
                encoder2.endStructure(descriptor2);
            }
        }

        /**
         * Unlike the outer Companion, this one exposes no serializer method; callers reach Month's
         * serializer through MonthSerializer.INSTANCE.
         */
        public static final class Companion {

            private Companion() {}

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public static final void writeSelf(Month value, CompositeEncoder encoder, SerialDescriptor descriptor) {
            // Runs the base class step first, then writes id, friendlyId and paymentProviders in
            // descriptor order, using the same serializer for element 2 that the decoder uses.
            ApiTierVariant.writeSelf(value, encoder, descriptor);
            encoder.encodeIntElement(descriptor, 0, value.id);
            encoder.encodeStringElement(descriptor, 1, value.friendlyId);
            encoder.encodeSerializableElement(descriptor, 2, PaymentProviders.PaymentProvidersSerializer.INSTANCE, value.paymentProviders);
        }

        public String getFriendlyId() { return friendlyId; }
        public int getId() { return id; }
        public PaymentProviders getPaymentProviders() { return paymentProviders; }

        @Override
        public boolean equals(Object o) {
            if (this == o) { return true; }
            if (!(o instanceof Month)) { return false; }
            Month other = (Month) o;
            if (this.id != other.id) { return false; }
            if (!Intrinsics.areEqual(this.friendlyId, other.friendlyId)) { return false; }
            return Intrinsics.areEqual(this.paymentProviders, other.paymentProviders);
        }

        @Override
        public int hashCode() {
            // Hashes with multiplier 31 over the same three fields that equals compares, so equal
            // Month values give equal hashes.
            return (((31 * this.id) + this.friendlyId.hashCode()) * 31) + this.paymentProviders.hashCode();
        }

        public String toString() {
            return "Month(id=" + this.id + ", friendlyId=" + this.friendlyId + ", paymentProviders=" + this.paymentProviders + ")";
        }
    }

    // The base class has no properties of its own to write.
    public static final void writeSelf(ApiTierVariant variant, CompositeEncoder encoder, SerialDescriptor descriptor) { }
}
