package app.cache.keys;

import coil3.Uri;
import coil3.request.Options;

/** Uses the string form of the {@link Uri} as the cache key. */
public final class ToStringKeyer implements Keyer {
  @Override
  public String key(Object data, Options requestContext) {
    // Non-Uri data fails the cast; every Uri gets a key here.
    return toStringKey((Uri) data, requestContext);
  }

  public String toStringKey(Uri data, Options requestContext) {
    return data.toString();
  }
}
