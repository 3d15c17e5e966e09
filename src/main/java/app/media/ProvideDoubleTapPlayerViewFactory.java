/*
 * Static provider for the double-tap player view, which OfflinePlayerModule reads off the
 * PlayerViewHolder; a null view throws NullPointerException here rather than later.
 */
package app.media;

import app.offline.ui.PlayerViewHolder;

import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideDoubleTapPlayerViewFactory implements Factory<CustomDoubleTapPlayerView> {
  public static CustomDoubleTapPlayerView provide(OfflinePlayerModule offlinePlayerModule, PlayerViewHolder playerViewHolder) {
    return Preconditions.checkNotNullFromProvides(offlinePlayerModule.provideDoubleTapPlayerView(playerViewHolder));
  }
}
