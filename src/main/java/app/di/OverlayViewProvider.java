/*
 * Creates a DoubleTapOverlayController through the module's createOverlayDoubleTap. It passes the
 * views, bottom-sheet adapter, PipController, scope, cast view model and overlay controller, in
 * the order received. A null result throws a NullPointerException, and a non-null value is cast to
 * DoubleTapOverlayController.
 */
package app.di;

import com.ixlator.wla.android.video.overlay.DoubleTapOverlayController;
import com.ixlator.wla.android.video.overlay.MediaPostBottomSheetAdapter;

import app.mediapost.PlayerOverlayController;
import app.mediapost.ViewsContainer;
import app.cast.playback2.CastPlaybackViewModel;

import pip.PipController;

import kotlinx.coroutines.CoroutineScope;

public abstract class OverlayViewProvider implements dagger.internal.Provider {
    public static DoubleTapOverlayController provideOverlayView(PlayerUiModule module, ViewsContainer views, MediaPostBottomSheetAdapter bottomSheetAdapter, PipController pipController, CoroutineScope scope, CastPlaybackViewModel castViewModel, PlayerOverlayController overlayController) {
        return (DoubleTapOverlayController) dagger.internal.Preconditions.checkNotNullFromProvides(module.createOverlayDoubleTap(views, bottomSheetAdapter, pipController, scope, castViewModel, overlayController));
    }
}
