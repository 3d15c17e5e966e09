/*
 * Creates a MiniPlayerOverlay by passing the cast view model, views, bottom-sheet adapter, scope,
 * overlay controller and PlaybackStateCombiner to the module's createMediaOverlayManager. The
 * order is unchanged from this method's parameters. A null result throws a NullPointerException
 * before the cast to MiniPlayerOverlay.
 */
package app.di;

import com.ixlator.wla.android.video.overlay.MiniPlayerOverlay;
import com.ixlator.wla.android.video.overlay.MediaPostBottomSheetAdapter;
import com.ixlator.wla.android.video.overlay.PlaybackStateCombiner;

import app.mediapost.PlayerOverlayController;
import app.mediapost.ViewsContainer;
import app.cast.playback2.CastPlaybackViewModel;

import kotlinx.coroutines.CoroutineScope;

public abstract class OverlayManagerProvider implements dagger.internal.Provider {
    public static MiniPlayerOverlay provideOverlayManager(PlayerUiModule module, CastPlaybackViewModel castViewModel, ViewsContainer views, MediaPostBottomSheetAdapter bottomSheetAdapter, CoroutineScope scope, PlayerOverlayController overlayController, PlaybackStateCombiner stateCombiner) {
        return (MiniPlayerOverlay) dagger.internal.Preconditions.checkNotNullFromProvides(module.createMediaOverlayManager(castViewModel, views, bottomSheetAdapter, scope, overlayController, stateCombiner));
    }
}
