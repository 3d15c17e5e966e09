/*
 * Builds the DownloadManager through DownloadModule over the given SimpleCache, so downloads go
 * into whichever cache the graph passes; a null result throws NullPointerException.
 */
package app.media;

import android.content.Context;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  public static DownloadManager provide(DownloadModule downloadModule, Context context, SimpleCache cache) {
    return Preconditions.checkNotNullFromProvides(downloadModule.provideDownloadManager(context, cache));
  }
}
