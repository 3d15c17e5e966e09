package cache.key;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * Maps Option to value. As a Key, equality compares the whole map, values included.
 */
public final class Options implements Key {
    private final ArrayMap values = new CachedHashCodeArrayMap();

    @Override // cache.key.Key
    public void updateDigest(MessageDigest messageDigest) {
        // Each entry is digested through its own Option, so memory options contribute nothing.
        for (int i = 0; i < this.values.size(); i++) {
            updateWith((Option) this.values.keyAt(i), this.values.valueAt(i), messageDigest);
        }
    }

    public Object getOption(Option option) {
        // An explicitly stored null is returned as null rather than the default, because
        // containsKey is checked first.
        return this.values.containsKey(option) ? this.values.get(option) : option.getValue();
    }

    public void putAll(Options options) {
        this.values.putAll((SimpleArrayMap) options.values);
    }

    public Options setValue(Option option, Object obj) {
        // Replaces any earlier value stored under an Option with an equal key.
        this.values.put(option, obj);
        return this;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "Options{values=" + this.values + "}";
    }

    private static void updateWith(Option option, Object obj, MessageDigest messageDigest) {
        option.updateDigest(obj, messageDigest);
    }
}
