/*
 * Returns the Flow that OfflinePlayerModule.provideOfflineStateFlow derives from the
 * PlayerViewHolder. If the module returns null, checkNotNullFromProvides throws
 * NullPointerException.
 */
package app.media;

import app.offline.ui.PlayerViewHolder;

import kotlinx.coroutines.flow.Flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideOfflineStateFlowFactory implements Factory<Flow> {
  public static Flow provide(OfflinePlayerModule offlinePlayerModule, PlayerViewHolder playerViewHolder) {
    return Preconditions.checkNotNullFromProvides(offlinePlayerModule.provideOfflineStateFlow(playerViewHolder));
  }
}
