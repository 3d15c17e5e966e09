/*
 * Wraps a list of ApiTier values under one required element named tiers and carries its own
 * serializer. Serialization opens a structure and calls writeSelf, which writes the list through
 * the shared list-of-ApiTier serializer. Deserialization reads the single element, sets bit 1 when
 * it arrives and passes the mask to the marker constructor, which throws if the list was absent.
 * Each list item is handled by ApiTierSerializer, so decoding a response recurses into ApiTier and
 * from there into MonthSerializer.
 */
package tiers3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class ApiTiersResponse {

    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    /**
     * The one list serializer is shared by writeSelf, deserialize and childSerializers, so
     * ApiTierSerializer handles each item in both directions.
     */
    private static final KSerializer[] $childSerializers = {new ArrayListSerializer(ApiTier.ApiTierSerializer.INSTANCE)};

    private final List<ApiTier> tiers;

    // Used by the serializer; seen holds one bit per decoded property.
    public ApiTiersResponse(int seen, List<ApiTier> tiers, SerializationConstructorMarker serializeCtor) {
        // Bit 1 is the tiers element. Input without a tiers key leaves seen at 0, and since 0 & 1
        // is 0 the missing-field exception is raised; an empty list still sets the bit and passes.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ApiTiersResponseSerializer.INSTANCE.getDescriptor());
        }
        this.tiers = tiers;
    }

    public static final KSerializer[] getChildSerializers() {
        return $childSerializers;
    }

    public static final class ApiTiersResponseSerializer implements GeneratedSerializer<ApiTiersResponse> {

        public static final ApiTiersResponseSerializer INSTANCE = new ApiTiersResponseSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.ixlator.wla.sharedlibrary.tiers.api.model.all.ApiTiersResponse", INSTANCE, 1);
            // Declared non-optional, so encoded input must carry the tiers key even when the list
            // is empty.
            generatedDescriptor.addElement("tiers", false);
            descriptor = generatedDescriptor;
        }

        private ApiTiersResponseSerializer() {}

        @Override
        public SerialDescriptor getDescriptor() { return descriptor; }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Returns a fresh one-slot array wrapping the shared list serializer, in descriptor
            // order.
            return new KSerializer[]{getChildSerializers()[0]};
        }

        @Override
        public ApiTiersResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer[] serializers = ApiTiersResponse.$childSerializers;

            List tiers;
            int seen;

            // Sequential formats deliver the single element directly, so the mask is set to 1.
            if (input.decodeSequentially()) {
                tiers = (List) input.decodeSerializableElement(desc, 0, serializers[0], null);
                seen = 1;
            } else {
                boolean reading = true;
                List decodedTiers = null;
                int seenMask = 0;
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    if (index == -1) {
                        reading = false;
                    } else {
                        // Only index 0 exists; any other reported index throws.
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        // Assigning the mask instead of OR-ing it is enough with one element. A
                        // repeated tiers key is decoded again with the earlier list passed as the
                        // previous value.
                        decodedTiers = (List) input.decodeSerializableElement(desc, 0, serializers[0], decodedTiers);
                        seenMask = 1;
                    }
                }
                tiers = decodedTiers;
                seen = seenMask;
            }

            input.endStructure(desc);
            // The marker constructor checks the mask before storing the list.
            return new ApiTiersResponse(seen, tiers, null);
        }

        @Override
        public void serialize(Encoder encoder, ApiTiersResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder encoder2 = encoder.beginStructure(descriptor2);

            ApiTiersResponse.writeSelf(value, encoder2, descriptor2);
            encoder2.endStructure(descriptor2);
        }
    }

    public static final class Companion {

        private Companion() {}

        public KSerializer<ApiTiersResponse> serializer() {
            return ApiTiersResponseSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final void writeSelf(ApiTiersResponse value, CompositeEncoder encoder, SerialDescriptor descriptor) {
        KSerializer[] s = ApiTiersResponse.$childSerializers;
        encoder.encodeSerializableElement(descriptor, 0, s[0], value.tiers);
    }

    public List<ApiTier> getTiers() { return tiers; }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof ApiTiersResponse)) { return false; }
        ApiTiersResponse other = (ApiTiersResponse) o;
        return Intrinsics.areEqual(this.tiers, other.tiers);
    }

    @Override
    public int hashCode() {
        // Uses the list's own hash, consistent with equals comparing only the list.
        return this.tiers.hashCode();
    }

    public String toString() {
        return "ApiTiersResponse(tiers=" + this.tiers + ")";
    }
}
