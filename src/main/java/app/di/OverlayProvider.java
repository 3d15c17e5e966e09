/*
 * Creates a VideoOverlayController from the views, bottom-sheet adapter, coroutine scope and
 * overlay controller through the module's createOverlayController. Dagger's
 * checkNotNullFromProvides rejects a null result with a NullPointerException.
 */
package app.di;

import com.ixlator.wla.android.video.overlay.MediaPostBottomSheetAdapter;
import com.ixlator.wla.android.video.overlay.VideoOverlayController;

import app.mediapost.PlayerOverlayController;
import app.mediapost.ViewsContainer;

import kotlinx.coroutines.CoroutineScope;

public abstract class OverlayProvider implements dagger.internal.Provider {
    public static VideoOverlayController provideOverlay(PlayerUiModule module, ViewsContainer views, MediaPostBottomSheetAdapter bottomSheetAdapter, CoroutineScope scope, PlayerOverlayController overlayController) {
        return (VideoOverlayController) dagger.internal.Preconditions.checkNotNullFromProvides(module.createOverlayController(views, bottomSheetAdapter, scope, overlayController));
    }
}
