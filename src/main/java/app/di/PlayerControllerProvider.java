/*
 * Dagger factory that turns the playback service connector into a PlaybackController through
 * AppModule.provideInServiceRunner, and throws if the module returns null.
 */
package app.di;

import com.ixlator.wla.android.video.service.PlaybackServiceConnector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import player.control.PlaybackController;

public abstract class PlayerControllerProvider implements Factory<PlaybackController> {
  public static PlaybackController provide(AppModule appModule,
      PlaybackServiceConnector serviceBinder) {
    return Preconditions.checkNotNullFromProvides(appModule.provideInServiceRunner(serviceBinder));
  }
}
