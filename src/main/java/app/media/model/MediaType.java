package app.media.model;

import Jd.u_2;
import Jd.y_2;
import Jd.z_2;

import Uc.l_2;
import Uc.m_2;
import Uc.p_2;

import ad.EnumEntries;
import ad.EnumEntriesKt;

import id.Intrinsics;
import id.k_2;

/**
 * Declaration order is part of the contract. The serializer stores the ordinal, and
 * MediaTypeMapper branches on ordinals 0 to 2. Reordering or inserting constants changes both.
 */
public enum MediaType {
    /**
     * The ratio is width over height. 16 / 9 ≈ 1.7777778 for both video kinds, and 1.0 (square)
     * for audio.
     */
    Video(1.7777778f, true, true),
    VideoEmbed(1.7777778f, true, true),
    Audio(1.0f, false, false);

    private static final EnumEntries entries = EnumEntriesKt.a(values());

    public static final MediaTypeCompanion Companion = new MediaTypeCompanion(null);
    private static final l_2 lazySerializer = m_2.a(p_2.PUBLICATION, MediaTypeSerializerFactory.INSTANCE);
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

        private final Fd.b_2 getSerializerInternal() {
            return (Fd.b_2) MediaType.getLazySerializer().getValue();
        }

        public final Fd.b_2 serializer() {
            return getSerializerInternal();
        }

        public MediaTypeCompanion(k_2 marker) {
            this();
        }
    }

    public static l_2 getLazySerializer() {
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
            implements z_2 {

        public static final MediaTypeSerializer INSTANCE = new MediaTypeSerializer();
        private static final Hd.f_2 descriptor;

        static {
            // Element names are added in constant order, so index i names values()[i]. That gives
            // 0 = video, 1 = video_embed, 2 = audio.
            u_2 serialDescriptor = new u_2("com.ixlator.wla.android.video.model.MediaType", 3);
            serialDescriptor.n("video", false);
            serialDescriptor.n("video_embed", false);
            serialDescriptor.n("audio", false);
            descriptor = serialDescriptor;
        }

        private MediaTypeSerializer() {
        }

        @Override
        public Hd.f_2 a() {
            return descriptor;
        }

        @Override
        public Fd.b_2[] b() {
            return z_2.a_2.a(this);
        }

        @Override
        public void c(Id.f_2 encoder, Object value) {
            serializeValue(encoder, (MediaType) value);
        }

        @Override
        public Fd.b_2[] e() {
            return new Fd.b_2[]{y_2.a, Jd.i_2.a, Jd.i_2.a};
        }

        @Override
        public MediaType d(Id.e_2 decoder) {
            Intrinsics.h(decoder, "decoder");
            // The decoded index maps straight into values(). Any index outside 0..2 throws
            // ArrayIndexOutOfBoundsException.
            return MediaType.values()[decoder.B(a())];
        }

        public void serializeValue(Id.f_2 encoder, MediaType mediaType) {
            Intrinsics.h(encoder, "encoder");
            Intrinsics.h(mediaType, "value");
            // The ordinal is encoded, not the name. This is why constant order must stay fixed.
            encoder.D(a(), mediaType.ordinal());
        }
    }
}
