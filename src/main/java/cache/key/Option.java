package cache.key;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * Identity is the key string alone. Value and updater play no part in equals or hashCode.
 */
public final class Option {

    public interface CacheKeyUpdater {
        void update(byte[] bArr, Object obj, MessageDigest messageDigest);
    }

    private static final CacheKeyUpdater NO_OP_UPDATER = new CacheKeyUpdater() {
        @Override // cache.key.Option.CacheKeyUpdater
        public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
        }
    };

    /**
     * Filled lazily without locking. Concurrent callers may each encode the key, and they produce
     * equal bytes.
     */
    private volatile byte[] cachedKeyBytes;
    private final String key;
    private final Object value;
    private final CacheKeyUpdater updater;

    private Option(String str, Object obj, CacheKeyUpdater cacheKeyUpdater) {
        this.key = Preconditions.checkNotEmpty(str);
        this.value = obj;
        this.updater = (CacheKeyUpdater) Preconditions.checkNotNull(cacheKeyUpdater);
    }

    /**
     * Only options built here can feed the digest. Both memory factories use the no-op updater, so
     * those options leave the digest unchanged.
     */
    public static Option disk(String str, Object obj, CacheKeyUpdater cacheKeyUpdater) {
        return new Option(str, obj, cacheKeyUpdater);
    }

    /**
     * The default value is null.
     */
    public static Option memory(String str) {
        return new Option(str, null, noOpUpdater());
    }

    public static Option memory(String str, Object obj) {
        return new Option(str, obj, noOpUpdater());
    }

    private static CacheKeyUpdater noOpUpdater() {
        return NO_OP_UPDATER;
    }

    public Object getValue() {
        return this.value;
    }

    private byte[] getKeyBytes() {
        if (this.cachedKeyBytes == null) {
            this.cachedKeyBytes = this.key.getBytes(Key.UTF8_CHARSET);
        }
        return this.cachedKeyBytes;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    /**
     * Passes the UTF-8 bytes of the key and the given value to the updater.
     */
    public void updateDigest(Object obj, MessageDigest messageDigest) {
        this.updater.update(getKeyBytes(), obj, messageDigest);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "Option{key='" + this.key + "'}";
    }
}
