package cache.key;

import android.content.Context;

public interface Transformation extends Key {
    /**
     * Each transformation also serves as a Key through its digest.
     */
    p3.c_2 transform(Context context, p3.c_2 input, int i, int i2);
}
