package app.di;

import com.ixlator.wla.android.video.overlay.MediaPostBottomSheetAdapter;
import com.ixlator.wla.android.video.service.PlaybackServiceConnector;

import app.mediapost.PlayerOverlayController;

import td.O_2;

public abstract class PlaybackControllerProvider implements Ab.d_2 {
    public static PlayerOverlayController providePlaybackController(PlayerUiModule module, MediaPostBottomSheetAdapter bottomSheetAdapter, O_2 scope, PlaybackServiceConnector serviceConnector) {
        // The module's createMediaPostStateController builds this from the bottom sheet adapter,
        // scope and service connector, cast to PlayerOverlayController.
        return (PlayerOverlayController) Ab.c_2.d(module.createMediaPostStateController(bottomSheetAdapter, scope, serviceConnector));
    }
}
