/*
 * Static provider for the offline screen's PipController. Its six arguments go unchanged, in
 * order, to OfflinePlayerModule.provideOfflineFullScreenHandler, and a null result throws
 * NullPointerException. The controller reads the holder's downloads state, so a PlayerViewHolder
 * must be in the graph before this runs.
 */
package app.media;

import androidx.activity.ComponentActivity;

import app.cast.playback2.CastPlaybackViewModel;
import app.offline.ui.PlayerViewHolder;
import app.ui.PermissionChecker;
import app.video.PlayerProvider;

import pip.PipController;

import receiver.ScreenOffReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideOfflineFullScreenHandlerFactory implements Factory<PipController> {
  public static PipController provide(OfflinePlayerModule offlinePlayerModule, ComponentActivity activity, PermissionChecker permissionChecker, CastPlaybackViewModel playerSwitcher, ScreenOffReceiver screenOffBroadcastReceiver, PlayerProvider mediaTypeFlowProvider, PlayerViewHolder playerViewHolder) {
    return Preconditions.checkNotNullFromProvides(offlinePlayerModule.provideOfflineFullScreenHandler(activity, permissionChecker, playerSwitcher, screenOffBroadcastReceiver, mediaTypeFlowProvider, playerViewHolder));
  }
}
