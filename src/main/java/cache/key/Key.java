package cache.key;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Implementations must keep equals and hashCode consistent with the bytes they feed to
 * updateDigest.
 */
public interface Key {
    Charset UTF8_CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);

    @Override // java.lang.Object
    boolean equals(Object obj);

    @Override // java.lang.Object
    int hashCode();
}
