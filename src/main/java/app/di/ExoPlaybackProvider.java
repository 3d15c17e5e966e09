/*
 * Builds a VideoEndOverlayController by passing the views, PipController, coroutine scope, cast
 * view model and overlay controller, in that order, to the module's createDoubleTapController.
 * Dagger's checkNotNullFromProvides turns a null result into a NullPointerException before the
 * cast.
 */
package app.di;

import app.video.endoverlay.VideoEndOverlayController;
import app.mediapost.PlayerOverlayController;
import app.mediapost.ViewsContainer;
import app.cast.playback2.CastPlaybackViewModel;

import pip.PipController;

import kotlinx.coroutines.CoroutineScope;

public abstract class ExoPlaybackProvider implements dagger.internal.Provider {
    public static VideoEndOverlayController provideExoPlayback(PlayerUiModule module, ViewsContainer views, PipController pipController, CoroutineScope scope, CastPlaybackViewModel castViewModel, PlayerOverlayController overlayController) {
        return (VideoEndOverlayController) dagger.internal.Preconditions.checkNotNullFromProvides(module.createDoubleTapController(views, pipController, scope, castViewModel, overlayController));
    }
}
