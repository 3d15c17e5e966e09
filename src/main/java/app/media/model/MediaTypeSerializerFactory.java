package app.media.model;

import id.Lambda;

/**
 * Supplies MediaType's serializer and always returns the one shared MediaTypeSerializer instance.
 */
final class MediaTypeSerializerFactory extends Lambda implements hd.a_2 {
    public static final MediaTypeSerializerFactory INSTANCE = new MediaTypeSerializerFactory();

    MediaTypeSerializerFactory() {
        super(0);
    }

    @Override
    public final Fd.b_2 d() {
        return MediaType.MediaTypeSerializer.INSTANCE;
    }
}
