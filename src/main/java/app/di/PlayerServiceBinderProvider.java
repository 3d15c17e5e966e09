/*
 * Dagger factory that creates the playback service connector from a Context through
 * AppModule.provideServiceBinder, and rejects a null return.
 */
package app.di;

import android.content.Context;

import com.ixlator.wla.android.video.service.PlaybackServiceConnector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PlayerServiceBinderProvider implements Factory<PlaybackServiceConnector> {
  public static PlaybackServiceConnector provide(AppModule appModule, Context context) {
    return Preconditions.checkNotNullFromProvides(appModule.provideServiceBinder(context));
  }
}
