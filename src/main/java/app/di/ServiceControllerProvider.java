package app.di;

import com.ixlator.wla.android.video.overlay.MediaPostBottomSheetAdapter;

import app.mediapost.MediaPostResizer;
import app.mediapost.PlayerOverlayController;
import app.mediapost.ViewsContainer;

import td.O_2;

public abstract class ServiceControllerProvider implements Ab.d_2 {
    public static MediaPostResizer provideServiceController(PlayerUiModule module, ViewsContainer views, MediaPostBottomSheetAdapter bottomSheetAdapter, PlayerOverlayController overlayController, O_2 scope) {
        // createMediaPostController builds this and the result is cast to MediaPostResizer.
        // Argument order follows that module method, not this signature.
        return (MediaPostResizer) Ab.c_2.d(module.createMediaPostController(views, bottomSheetAdapter, overlayController, scope));
    }
}
