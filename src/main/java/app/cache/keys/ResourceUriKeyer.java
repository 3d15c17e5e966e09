package app.cache.keys;

import app.core2.ConfigurationKeys;

import lang.Intrinsics;

import request.RequestContext;

import uri.Uri;

/**
 * Keys {@code android.resource} URIs together with the current resource configuration, so that
 * resources resolved under other configurations get other keys.
 */
public final class ResourceUriKeyer implements Keyer {
  @Override
  public String key(Object data, RequestContext requestContext) {
    // A non-Uri argument fails this cast with ClassCastException.
    return resourceKey((Uri) data, requestContext);
  }

  public String resourceKey(Uri data, RequestContext requestContext) {
    // Any other scheme yields null, meaning this keyer gives no key.
    if (Intrinsics.areEqual(data.getScheme(), "android.resource")) {
      return data + ":" + ConfigurationKeys.describe(requestContext.getContext().getResources().getConfiguration());
    }

    return null;
  }
}
