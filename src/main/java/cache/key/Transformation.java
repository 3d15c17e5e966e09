package cache.key;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation extends Key {
    /**
     * Each transformation also serves as a Key through its digest.
     */
    Resource transform(Context context, Resource input, int i, int i2);
}
