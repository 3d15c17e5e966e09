package app.cache.keys;

import coil3.request.Options;

/** A type that converts data objects into cache keys. */
public interface Keyer {
  /** Return a cache key for data, or null if this {@link Keyer} gives no key for it. */
  String key(Object data, Options requestContext);
}
