/*
 * Dagger factory that builds the service's ExoPlayer from the Service and the SimpleCache via
 * ServiceModule.createExoPlayer, and throws if the module returns null.
 */
package app.di;

import android.app.Service;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ExoPlayerProvider implements Factory<ExoPlayer> {
  public static ExoPlayer provide(ServiceModule serviceModule, Service service,
      SimpleCache simpleCache) {
    return Preconditions.checkNotNullFromProvides(serviceModule.createExoPlayer(service, simpleCache));
  }
}
