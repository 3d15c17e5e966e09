/*
 * Holds one popupEnabled flag, plus the kotlinx.serialization code that reads and writes it as a
 * one-element structure. AppReviewSettingsSerializer.deserialize either reads element 0 directly
 * or loops over element indices. In the loop it records in a seen mask whether the flag arrived,
 * then gives that mask to the synthetic constructor, which throws a missing-field error if the
 * flag is absent. Writing goes from serializeValue to writeSelf inside a
 * beginStructure/endStructure pair. The companion exposes the one shared serializer.
 */
package app.review2;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;

public final class AppReviewSettings {

    /**
     * Required: the descriptor marks it non-optional and it has no default, so input without it
     * cannot be decoded.
     */
    private final boolean popupEnabled;
    public static final AppReviewSettingsCompanion Companion = new AppReviewSettingsCompanion(null);

    /**
     * Both calls in deserialize pass null for the marker, which only gives this constructor a
     * distinct signature.
     */
    public AppReviewSettings(int seen, boolean popupEnabled, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 of seen marks popupEnabled as present in the input
        if (1 != (seen & 1)) {
            // For example, seen = 0 (an object with no fields) fails here. The required mask 1 and
            // the descriptor tell the helper which field is missing.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, AppReviewSettingsSerializer.instance.getDescriptor());
        }
        this.popupEnabled = popupEnabled;
    }

    /**
     * Writes the flag as element 0 of the descriptor. It must run between beginStructure and
     * endStructure, as serializeValue does.
     */
    public static final void writeSelf(AppReviewSettings selfSettings, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeBooleanElement(serialDesc, 0, selfSettings.popupEnabled);
    }

    public final boolean getPopupEnabled() {
        return this.popupEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppReviewSettings)) {
            return false;
        }
        return this.popupEnabled == ((AppReviewSettings) other).popupEnabled;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.popupEnabled);
    }

    @Override
    public String toString() {
        return "AppReviewSettings(popupEnabled=" + this.popupEnabled + ")";
    }

    public static final class AppReviewSettingsCompanion {
        private AppReviewSettingsCompanion() {
        }

        /**
         * Returns the single serializer created in AppReviewSettingsSerializer's static block.
         */
        public final KSerializer serializer() {
            return AppReviewSettingsSerializer.instance;
        }

        public /* synthetic */ AppReviewSettingsCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class AppReviewSettingsSerializer implements GeneratedSerializer {
        private static final PluginGeneratedSerialDescriptor descriptor;
        public static final AppReviewSettingsSerializer instance;

        private AppReviewSettingsSerializer() {
        }

        static {
            AppReviewSettingsSerializer appReviewSettingsSerializer = new AppReviewSettingsSerializer();
            instance = appReviewSettingsSerializer;
            // The descriptor is created with exactly one element, matching the single field
            // written by writeSelf.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixlator.wla.sharedlibrary.review.model.AppReviewSettings", appReviewSettingsSerializer, 1);
            // false marks the element as not optional, which is why missing input is an error
            // rather than a default.
            pluginDescriptor.addElement("popupEnabled", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serializeValue(encoder, (AppReviewSettings) value);
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public AppReviewSettings deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // In sequential mode the format guarantees elements in declared order, so element 0 is
            // read without asking for indices.
            if (!input.decodeSequentially()) {
                // Read elements by index until the decoder reports the end
                int reading = 1;
                int seen = 0;
                boolean popupEnabled = false;
                while (reading != 0) {
                    int index = input.decodeElementIndex(serialDesc);
                    // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
                    if (index == -1) {
                        reading = 0;
                    } else {
                        // Any index other than 0 is a field this class doesn't declare, so
                        // decoding stops with UnknownFieldException.
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        // A repeated element overwrites the earlier value, and seen stays 1.
                        popupEnabled = input.decodeBooleanElement(serialDesc, 0);
                        seen = 1;
                    }
                }
                input.endStructure(serialDesc);
                // If the loop ended before element 0 appeared, seen is 0 and the constructor
                // throws the missing-field exception.
                return new AppReviewSettings(seen, popupEnabled, null);
            }
            boolean popupEnabled = input.decodeBooleanElement(serialDesc, 0);
            input.endStructure(serialDesc);
            // The sequential path always reads element 0, so the mask is passed as 1 directly.
            return new AppReviewSettings(1, popupEnabled, null);
        }

        public void serializeValue(Encoder encoder, AppReviewSettings value) {
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            AppReviewSettings.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

}
