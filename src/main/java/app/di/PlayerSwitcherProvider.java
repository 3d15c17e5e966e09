/*
 * Dagger factory for CastPlaybackViewModel. AppModule.provideExoRunner combines the in-service
 * playback controller, the cast provider, the CastContext and a Lifecycle into it. A null return
 * throws through Dagger's provides check.
 */
package app.di;

import androidx.lifecycle.Lifecycle;

import app.cast.playback2.CastPlaybackViewModel;

import com.ixlator.wla.android.video.player.switcher.provider.AppCastProvider;

import com.google.android.gms.cast.framework.CastContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import player.control.PlaybackController;

public abstract class PlayerSwitcherProvider implements Factory<CastPlaybackViewModel> {
  public static CastPlaybackViewModel provide(AppModule appModule,
      PlaybackController inServicePlaybackController, AppCastProvider castState,
      CastContext castContext, Lifecycle lifecycle) {
    return Preconditions.checkNotNullFromProvides(appModule.provideExoRunner(inServicePlaybackController, castState, castContext, lifecycle));
  }
}
