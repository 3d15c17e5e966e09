/*
 * Static provider for the double-tap overlay, read off the PlayerViewHolder through
 * OfflinePlayerModule; a null from the holder throws NullPointerException here.
 */
package app.media;

import app.offline.ui.PlayerViewHolder;

import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapOverlay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideDoubleTapOverlayFactory implements Factory<CustomDoubleTapOverlay> {
  public static CustomDoubleTapOverlay provide(OfflinePlayerModule offlinePlayerModule, PlayerViewHolder playerViewHolder) {
    return Preconditions.checkNotNullFromProvides(offlinePlayerModule.provideDoubleTapOverlay(playerViewHolder));
  }
}
