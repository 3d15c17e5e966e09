package app.di;

import com.ixlator.wla.android.video.overlay.DoubleTapOverlayController;
import com.ixlator.wla.android.video.overlay.MediaPostBottomSheetAdapter;

import app.mediapost.PlayerOverlayController;
import app.mediapost.ViewsContainer;
import app.cast.playback2.CastPlaybackViewModel;

import pip.PipController;

import td.O_2;

public abstract class OverlayViewProvider implements Ab.d_2 {
    public static DoubleTapOverlayController provideOverlayView(PlayerUiModule module, ViewsContainer views, MediaPostBottomSheetAdapter bottomSheetAdapter, PipController pipController, O_2 scope, CastPlaybackViewModel castViewModel, PlayerOverlayController overlayController) {
        // createOverlayDoubleTap builds the DoubleTapOverlayController. It differs from
        // ExoPlaybackProvider's inputs only by also taking the bottom sheet adapter.
        return (DoubleTapOverlayController) Ab.c_2.d(module.createOverlayDoubleTap(views, bottomSheetAdapter, pipController, scope, castViewModel, overlayController));
    }
}
