/*
 * Holds one tier with an integer id, a name, a list of perk strings and a monthly variant, and
 * carries a hand-written kotlinx.serialization serializer for it. Encoding goes through
 * ApiTierSerializer.serialize, which opens a structure and calls writeSelf to write the four
 * elements in index order. Decoding reads the elements either in fixed order or by index and
 * records which ones arrived in a bit mask. The mask goes to the marker constructor, which rejects
 * incomplete input. The shared $childSerializers array supplies the list serializer in both
 * directions, while the variant always goes through the Month serializer.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

public final class ApiTier {

    public static final int $stable = 8;
    public static final Companion Companion = new Companion(null);
    /**
     * Only slot 2 holds a serializer instance, the string-list serializer, which writeSelf,
     * deserialize and childSerializers all share. The null slots stand for id, name and variant,
     * which are written with primitive calls or with the Month serializer named directly.
     */
    private static final KSerializer[] $childSerializers = {null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null};

    private final int id;
    private final String name;
    private final List<String> perks;
    /**
     * Typed as the Month subclass, so this field is written and read with MonthSerializer rather
     * than through the base type's sealed-class serializer.
     */
    private final ApiTierVariant.Month variant;

    public static final class ApiTierSerializer implements GeneratedSerializer<ApiTier> {

        public static final ApiTierSerializer INSTANCE = new ApiTierSerializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Declares four non-optional elements in the order the decoder indexes them. The perks
            // property is encoded under the serial name features, so input must use that key, and
            // because no element is optional the constructor demands all four bits.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.ixlator.wla.sharedlibrary.tiers.api.model.all.ApiTier", INSTANCE, 4);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("features", false);
            generatedDescriptor.addElement("variant", false);
            descriptor = generatedDescriptor;
        }

        private ApiTierSerializer() {}

        @Override
        public SerialDescriptor getDescriptor() { return descriptor; }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] s = getChildSerializers();
            // Reports per-element serializers in descriptor order, reusing slot 2 from the shared
            // array and putting concrete serializers where that array holds null.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, s[2], ApiTierVariant.Month.MonthSerializer.INSTANCE};
        }

        @Override
        public ApiTier deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer[] serializers = ApiTier.$childSerializers;

            int id;
            String name;
            List perks;
            ApiTierVariant.Month variant;
            int seen;

            // When the format promises every element in declaration order, each index is read once
            // and the mask is set straight to 15 (bits 1, 2, 4 and 8) without checking.
            if (input.decodeSequentially()) {
                id = input.decodeIntElement(desc, 0);
                name = input.decodeStringElement(desc, 1);
                perks = (List) input.decodeSerializableElement(desc, 2, serializers[2], null);
                variant = (ApiTierVariant.Month) input.decodeSerializableElement(desc, 3, ApiTierVariant.Month.MonthSerializer.INSTANCE, null);
                seen = 15;
            } else {
                boolean reading = true;
                int seenMask = 0;
                int decodedId = 0;
                String decodedName = null;
                List decodedPerks = null;
                ApiTierVariant.Month decodedVariant = null;
                // Otherwise the format names each element by index until it returns -1
                // (DECODE_DONE), and each branch stores the value and sets that element's bit. For
                // example, input ordered name, id, features, variant still ends with seenMask 15.
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    if (index != -1) {
                        if (index == 0) {
                            decodedId = input.decodeIntElement(desc, 0);
                            seenMask |= 1;
                        } else if (index == 1) {
                            decodedName = input.decodeStringElement(desc, 1);
                            seenMask |= 2;
                        } else if (index == 2) {
                            // The list read so far is passed as the previous value, so a repeated
                            // features key is decoded with the earlier list at hand instead of
                            // null.
                            decodedPerks = (List) input.decodeSerializableElement(desc, 2, serializers[2], decodedPerks);
                            seenMask |= 4;
                        } else if (index != 3) {
                            // An index outside 0 to 3 is an element this descriptor does not
                            // declare, and decoding stops with an exception.
                            throw new UnknownFieldException(index);
                        } else {
                            decodedVariant = (ApiTierVariant.Month) input.decodeSerializableElement(desc, 3, ApiTierVariant.Month.MonthSerializer.INSTANCE, decodedVariant);
                            seenMask |= 8;
                        }
                    } else {
                        reading = false;
                    }
                }
                id = decodedId;
                name = decodedName;
                perks = decodedPerks;
                variant = decodedVariant;
                seen = seenMask;
            }

            // The structure is closed before construction, so a missing-field failure happens only
            // after this object's input has been consumed.
            input.endStructure(desc);
            return new ApiTier(seen, id, name, perks, variant, null);
        }

        @Override
        public void serialize(Encoder encoder, ApiTier value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder encoder2 = encoder.beginStructure(descriptor2);

            ApiTier.writeSelf(value, encoder2, descriptor2);
            encoder2.endStructure(descriptor2);
        }
    }

    public static final class Companion {

        private Companion() {}

        public KSerializer<ApiTier> serializer() {
            return ApiTierSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Used by the serializer; seen holds one bit per decoded property.
    public ApiTier(int seen, int id, String name, List<String> perks, ApiTierVariant.Month variant, SerializationConstructorMarker serializationConstructorMarker) {
        // Example: input without variant leaves seen at 7. Since 7 & 15 is 7 and not 15, the
        // missing-field exception names the absent element and no field is assigned.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, ApiTierSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.name = name;
        this.perks = perks;
        this.variant = variant;
    }

    public static final KSerializer[] getChildSerializers() {
        return $childSerializers;
    }

    /**
     * Writes elements 0 to 3 with the same serializers the decoder uses, so the output reads back
     * through either decoding path.
     */
    public static final void writeSelf(ApiTier value, CompositeEncoder encoder, SerialDescriptor descriptor) {
        KSerializer[] s = ApiTier.$childSerializers;
        encoder.encodeIntElement(descriptor, 0, value.id);
        encoder.encodeStringElement(descriptor, 1, value.name);
        encoder.encodeSerializableElement(descriptor, 2, s[2], value.perks);
        encoder.encodeSerializableElement(descriptor, 3, ApiTierVariant.Month.MonthSerializer.INSTANCE, value.variant);
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public List<String> getPerks() { return perks; }
    public ApiTierVariant.Month getVariant() { return variant; }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof ApiTier)) { return false; }
        ApiTier other = (ApiTier) o;
        if (this.id != other.id) { return false; }
        if (!Intrinsics.areEqual(this.name, other.name)) { return false; }
        if (!Intrinsics.areEqual(this.perks, other.perks)) { return false; }
        return Intrinsics.areEqual(this.variant, other.variant);
    }

    @Override
    public int hashCode() {
        // Combines the four fields with multiplier 31 in declaration order, over the same fields
        // that equals compares.
        return (((((31 * this.id) + this.name.hashCode()) * 31) + this.perks.hashCode()) * 31) + this.variant.hashCode();
    }

    public String toString() {
        return "ApiTier(id=" + this.id + ", name=" + this.name + ", perks=" + this.perks + ", variant=" + this.variant + ")";
    }
}
