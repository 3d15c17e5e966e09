package g3;

import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

import coil3.size.Size;

/**
 * Base class for custom image transformations.
 */
public abstract class a_2 {

    /**
     * Unique identifier for caching the transformation.
     */
    public abstract String a();

    /**
     * Transforms the input bitmap and returns the transformed result.
     *
     * @param input Original image bitmap.
     */
    public abstract Object b(final Bitmap input, final Size size, final Continuation continuation);

    @Override
    public String toString() {
        // The text depends only on a(), so two transformations sharing a cache key print the same.
        return "Transformation(cacheKey=" + a() + ")";
    }
}
