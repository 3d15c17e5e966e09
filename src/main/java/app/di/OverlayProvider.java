package app.di;

import com.ixlator.wla.android.video.overlay.MediaPostBottomSheetAdapter;
import com.ixlator.wla.android.video.overlay.VideoOverlayController;

import app.mediapost.PlayerOverlayController;
import app.mediapost.ViewsContainer;

import td.O_2;

public abstract class OverlayProvider implements Ab.d_2 {
    /**
     * The module's createOverlayController builds this from the views, bottom sheet adapter, scope
     * and overlay controller. The result is cast back to VideoOverlayController.
     */
    public static VideoOverlayController provideOverlay(PlayerUiModule module, ViewsContainer views, MediaPostBottomSheetAdapter bottomSheetAdapter, O_2 scope, PlayerOverlayController overlayController) {
        return (VideoOverlayController) Ab.c_2.d(module.createOverlayController(views, bottomSheetAdapter, scope, overlayController));
    }
}
