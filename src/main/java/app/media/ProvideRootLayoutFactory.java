/*
 * Returns the ConstraintLayout that OfflinePlayerModule.provideRootLayout gives for the
 * PlayerViewHolder, so a holder must be provided first. checkNotNullFromProvides throws
 * NullPointerException on a null result.
 */
package app.media;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.offline.ui.PlayerViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideRootLayoutFactory implements Factory<ConstraintLayout> {
  public static ConstraintLayout provide(OfflinePlayerModule offlinePlayerModule, PlayerViewHolder playerViewHolder) {
    return Preconditions.checkNotNullFromProvides(offlinePlayerModule.provideRootLayout(playerViewHolder));
  }
}
