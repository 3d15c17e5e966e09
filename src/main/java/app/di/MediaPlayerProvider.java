/*
 * Builds the PipController through the module's createPermissionHandler. It passes the activity,
 * PermissionChecker, overlay controller, cast view model, ScreenOffReceiver and player provider,
 * in the order that method takes them. A null from the module becomes a NullPointerException, and
 * a non-null value is cast to PipController.
 */
package app.di;

import androidx.activity.ComponentActivity;

import app.mediapost.PlayerOverlayController;
import app.cast.playback2.CastPlaybackViewModel;
import receiver.ScreenOffReceiver;
import app.ui.PermissionChecker;
import app.video.PlayerProvider;

import pip.PipController;

public abstract class MediaPlayerProvider implements dagger.internal.Provider {
    public static PipController provideMediaPlayer(PlayerUiModule module, ComponentActivity componentActivity, PermissionChecker permissionState, PlayerOverlayController overlayController, CastPlaybackViewModel castViewModel, ScreenOffReceiver settings, PlayerProvider playerProvider) {
        return (PipController) dagger.internal.Preconditions.checkNotNullFromProvides(module.createPermissionHandler(componentActivity, permissionState, overlayController, castViewModel, settings, playerProvider));
    }
}
