/*
 * The kinds of media a MediaData can hold, with a serializer that writes each constant by its
 * position and uses the names Video, Video_embed and Audio in its descriptor. Companion.serializer
 * returns that serializer through a Lazy created once for the enum, whose initializer is
 * SerializerProvider.
 */
package media.model;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

public enum MediaType {

    VIDEO,

    VIDEO_EMBED,

    AUDIO;

    private static final EnumEntries<MediaType> entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    /**
     * In PUBLICATION mode, concurrent first callers may each run the initializer, but all of them
     * then see the first value stored. Here every run returns the same INSTANCE.
     */
    private static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.INSTANCE);

    public static final Lazy getSerializerLazy() {
        return serializerLazy;
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        private static final EnumDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Element order must follow the declaration order of the constants, because
            // deserialize turns the decoded index straight into values()[index] and serialize
            // writes ordinal().
            EnumDescriptor enumDescriptor = new EnumDescriptor("com.ixlator.wla.sharedlibrary.media.model.MediaType", 3);
            enumDescriptor.addElement("Video", false);
            enumDescriptor.addElement("Video_embed", false);
            enumDescriptor.addElement("Audio", false);
            descriptor = enumDescriptor;
        }

        private Serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer<?>[0];
        }

        @Override
        public MediaType deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Example: decodeEnum returning 1 selects VIDEO_EMBED. An index outside 0 to 2 would
            // make the array access throw.
            return MediaType.values()[decoder.decodeEnum(getDescriptor())];
        }

        public void serialize(Encoder encoder, MediaType value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * An untyped bridge for the library interface; an argument that is not a MediaType fails
         * at the cast.
         */
        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (MediaType) obj);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        private final KSerializer lazySerializer() {
            // The first call triggers the Lazy initializer; later calls return the cached
            // serializer.
            return (KSerializer) getSerializerLazy().getValue();
        }

        public final KSerializer serializer() {
            return lazySerializer();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
