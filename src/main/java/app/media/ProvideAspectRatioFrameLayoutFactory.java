/*
 * Static provider for the offline player's AspectRatioFrameLayout: it reads the frame off the
 * PlayerViewHolder through OfflinePlayerModule and throws NullPointerException if that returns
 * null.
 */
package app.media;

import app.offline.ui.PlayerViewHolder;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideAspectRatioFrameLayoutFactory implements Factory<AspectRatioFrameLayout> {
  public static AspectRatioFrameLayout provide(OfflinePlayerModule offlinePlayerModule, PlayerViewHolder playerViewHolder) {
    return Preconditions.checkNotNullFromProvides(offlinePlayerModule.provideAspectRatioFrameLayout(playerViewHolder));
  }
}
