/*
 * Returns the PlayerViewHolder that OfflinePlayerModule.providePlayerViewHolder builds for the
 * activity. If the module returns null, checkNotNullFromProvides throws NullPointerException.
 */
package app.media;

import android.app.Activity;

import app.offline.ui.PlayerViewHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvidePlayerViewHolderFactory implements Factory<PlayerViewHolder> {
  public static PlayerViewHolder provide(OfflinePlayerModule offlinePlayerModule, Activity activity) {
    return Preconditions.checkNotNullFromProvides(offlinePlayerModule.providePlayerViewHolder(activity));
  }
}
