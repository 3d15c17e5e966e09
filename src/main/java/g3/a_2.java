package g3;

import Yc.d_2;

import android.graphics.Bitmap;

import e3.f_2;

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
    public abstract Object b(final Bitmap input, final f_2 size, final d_2 continuation);

    @Override
    public String toString() {
        // The text depends only on a(), so two transformations sharing a cache key print the same.
        return "Transformation(cacheKey=" + a() + ")";
    }
}
