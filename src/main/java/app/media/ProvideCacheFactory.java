/*
 * Gets the downloads SimpleCache from DownloadModule.provideCache, throwing NullPointerException
 * on null; every call opens a new cache over the same directory.
 */
package app.media;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideCacheFactory implements Factory<SimpleCache> {
  public static SimpleCache provide(DownloadModule downloadModule, Context context) {
    return Preconditions.checkNotNullFromProvides(downloadModule.provideCache(context));
  }
}
