package cache.key;

import java.io.IOException;

/**
 * Both methods read the same Options. Either one may throw IOException.
 */
public interface ResourceDecoder {
    p3.c_2 decode(Object obj, int i, int i2, Options options) throws IOException;

    boolean handles(Object obj, Options options) throws IOException;
}
