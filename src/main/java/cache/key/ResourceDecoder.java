package cache.key;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * Both methods read the same Options. Either one may throw IOException.
 */
public interface ResourceDecoder {
    Resource decode(Object obj, int i, int i2, Options options) throws IOException;

    boolean handles(Object obj, Options options) throws IOException;
}
