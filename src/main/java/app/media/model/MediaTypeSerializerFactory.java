/*
 * Zero-argument function handed to MediaType's lazy holder. Each call returns the single
 * MediaTypeSerializer instance, so the lazy value is that shared serializer.
 */
package app.media.model;

import kotlin.jvm.internal.Lambda;

final class MediaTypeSerializerFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final MediaTypeSerializerFactory INSTANCE = new MediaTypeSerializerFactory();

    MediaTypeSerializerFactory() {
        super(0);
    }

    @Override
    public final kotlinx.serialization.KSerializer invoke() {
        return MediaType.MediaTypeSerializer.INSTANCE;
    }
}
