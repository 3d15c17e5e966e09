/*
 * Builds a MediaPostResizer through the module's createMediaPostController. It passes the views,
 * bottom-sheet adapter, overlay controller and scope, in the order received. A null result throws
 * a NullPointerException before the cast.
 */
package app.di;

import com.ixlator.wla.android.video.overlay.MediaPostBottomSheetAdapter;

import app.mediapost.MediaPostResizer;
import app.mediapost.PlayerOverlayController;
import app.mediapost.ViewsContainer;

import kotlinx.coroutines.CoroutineScope;

public abstract class ServiceControllerProvider implements dagger.internal.Provider {
    public static MediaPostResizer provideServiceController(PlayerUiModule module, ViewsContainer views, MediaPostBottomSheetAdapter bottomSheetAdapter, PlayerOverlayController overlayController, CoroutineScope scope) {
        return (MediaPostResizer) dagger.internal.Preconditions.checkNotNullFromProvides(module.createMediaPostController(views, bottomSheetAdapter, overlayController, scope));
    }
}
