package app.di;

import com.ixlator.wla.android.video.overlay.MediaOverlayManager;
import com.ixlator.wla.android.video.overlay.MediaPostBottomSheetAdapter;
import com.ixlator.wla.android.video.overlay.PlaybackStateCombiner;

import app.mediapost.PlayerOverlayController;
import app.mediapost.ViewsContainer;
import app.cast.playback2.CastPlaybackViewModel;

import td.O_2;

public abstract class OverlayManagerProvider implements Ab.d_2 {
    /**
     * All six dependencies go straight to createMediaOverlayManager in this order. The cast view
     * model and state combiner are used only here among the overlay providers shown.
     */
    public static MediaOverlayManager provideOverlayManager(PlayerUiModule module, CastPlaybackViewModel castViewModel, ViewsContainer views, MediaPostBottomSheetAdapter bottomSheetAdapter, O_2 scope, PlayerOverlayController overlayController, PlaybackStateCombiner stateCombiner) {
        return (MediaOverlayManager) Ab.c_2.d(module.createMediaOverlayManager(castViewModel, views, bottomSheetAdapter, scope, overlayController, stateCombiner));
    }
}
