/*
 * Builds the PlayerOverlayController through the module's createMediaPostStateController, from the
 * bottom-sheet adapter, scope and PlaybackServiceConnector. Several other providers here take that
 * controller as input. A null result throws a NullPointerException.
 */
package app.di;

import com.ixlator.wla.android.video.overlay.MediaPostBottomSheetAdapter;
import com.ixlator.wla.android.video.service.PlaybackServiceConnector;

import app.mediapost.PlayerOverlayController;

import kotlinx.coroutines.CoroutineScope;

public abstract class PlaybackControllerProvider implements dagger.internal.Provider {
    public static PlayerOverlayController providePlaybackController(PlayerUiModule module, MediaPostBottomSheetAdapter bottomSheetAdapter, CoroutineScope scope, PlaybackServiceConnector serviceConnector) {
        return (PlayerOverlayController) dagger.internal.Preconditions.checkNotNullFromProvides(module.createMediaPostStateController(bottomSheetAdapter, scope, serviceConnector));
    }
}
