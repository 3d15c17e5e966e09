package app.di;

import androidx.activity.ComponentActivity;

import app.mediapost.PlayerOverlayController;
import app.cast.playback2.CastPlaybackViewModel;
import settings.PlayerSettings;
import ui.PermissionState;
import app.video.PlayerProvider;

import pip.PipController;

public abstract class MediaPlayerProvider implements Ab.d_2 {
    public static PipController provideMediaPlayer(PlayerUiModule module, ComponentActivity componentActivity, PermissionState permissionState, PlayerOverlayController overlayController, CastPlaybackViewModel castViewModel, PlayerSettings settings, PlayerProvider playerProvider) {
        // Returns the PipController that the module's createPermissionHandler builds from the
        // activity, permission state, overlay controller, cast view model, settings and player
        // provider.
        return (PipController) Ab.c_2.d(module.createPermissionHandler(componentActivity, permissionState, overlayController, castViewModel, settings, playerProvider));
    }
}
