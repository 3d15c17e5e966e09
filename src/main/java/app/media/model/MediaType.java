/*
 * Lists the kinds of media, each with display traits (aspect ratio, whether it is visual, whether
 * it supports fullscreen), plus a kotlinx.serialization serializer. The serializer is created
 * lazily through MediaTypeSerializerFactory and reached via Companion.serializer(). It writes and
 * reads each constant by its ordinal, against a descriptor that names them video, video_embed and
 * audio in declaration order.
 */
package app.media.model;

import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;

public enum MediaType {
    /**
     * Declaration order matters: the serializer encodes by ordinal and MediaTypeMapper switches on
     * ordinals 0, 1 and 2, so reordering or inserting constants changes both.
     */
    Video(1.7777778f, true, true),
    VideoEmbed(1.7777778f, true, true),
    Audio(1.0f, false, false);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static final MediaTypeCompanion Companion = new MediaTypeCompanion(null);
    /**
     * PUBLICATION mode lets concurrent first calls each run the factory but publishes only one
     * result. The factory returns a singleton, so every caller sees the same serializer.
     */
    private static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MediaTypeSerializerFactory.INSTANCE);
    private final float aspectRatio;
    private final boolean isVisual;
    private final boolean supportsFullscreen;

    MediaType(float aspectRatio, boolean isVisual, boolean supportsFullscreen) {
        this.aspectRatio = aspectRatio;
        this.isVisual = isVisual;
        this.supportsFullscreen = supportsFullscreen;
    }

    public static final class MediaTypeCompanion {
        private MediaTypeCompanion() {
        }

        private final KSerializer getSerializerInternal() {
            return (KSerializer) MediaType.getLazySerializer().getValue();
        }

        public final KSerializer serializer() {
            return getSerializerInternal();
        }

        public MediaTypeCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static Lazy getLazySerializer() {
        return lazySerializer;
    }

    public final boolean isVisual() {
        return this.isVisual;
    }

    public final boolean supportsFullscreen() {
        return this.supportsFullscreen;
    }

    public final float getAspectRatio() {
        return this.aspectRatio;
    }

    public static final class MediaTypeSerializer
            implements GeneratedSerializer {

        public static final MediaTypeSerializer INSTANCE = new MediaTypeSerializer();
        private static final SerialDescriptor descriptor;

        static {
            // The element count of 3 and the order of these names must match the enum constants,
            // because decodeEnum returns a position in this list.
            EnumDescriptor serialDescriptor = new EnumDescriptor("com.ixlator.wla.android.video.model.MediaType", 3);
            serialDescriptor.addElement("video", false);
            serialDescriptor.addElement("video_embed", false);
            serialDescriptor.addElement("audio", false);
            descriptor = serialDescriptor;
        }

        private MediaTypeSerializer() {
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
            serializeValue(encoder, (MediaType) value);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Lists serializers for the float field and the two boolean constructor fields; the
            // enum encoding in serializeValue and deserialize does not use them.
            return new KSerializer[]{FloatSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public MediaType deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The decoded index goes straight into values(), so index 1 decodes as VideoEmbed.
            return MediaType.values()[decoder.decodeEnum(getDescriptor())];
        }

        public void serializeValue(Encoder encoder, MediaType mediaType) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(mediaType, "value");
            // Writes the ordinal; for example, Audio is written as element 2, which the descriptor
            // names audio.
            encoder.encodeEnum(getDescriptor(), mediaType.ordinal());
        }
    }
}
