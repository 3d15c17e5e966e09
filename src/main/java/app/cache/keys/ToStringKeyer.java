package app.cache.keys;

import request.RequestContext;

import uri.Uri;

/** Uses the string form of the {@link Uri} as the cache key. */
public final class ToStringKeyer implements Keyer {
  @Override
  public String key(Object data, RequestContext requestContext) {
    // Non-Uri data fails the cast; every Uri gets a key here.
    return toStringKey((Uri) data, requestContext);
  }

  public String toStringKey(Uri data, RequestContext requestContext) {
    return data.toString();
  }
}
