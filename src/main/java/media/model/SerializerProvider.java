/*
 * A zero-argument function object that returns MediaType.Serializer.INSTANCE, used as the Lazy
 * initializer for MediaType's serializer.
 */
package media.model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.KSerializer;

final class SerializerProvider extends Lambda implements Function0 {
    public static final SerializerProvider INSTANCE = new SerializerProvider();

    SerializerProvider() {
        super(0);
    }

    @Override
    public final KSerializer invoke() {
        return MediaType.Serializer.INSTANCE;
    }
}
