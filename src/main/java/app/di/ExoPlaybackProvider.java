package app.di;

import app.video.endoverlay.VideoEndOverlayController;
import app.mediapost.PlayerOverlayController;
import app.mediapost.ViewsContainer;
import app.cast.playback2.CastPlaybackViewModel;

import pip.PipController;

import td.O_2;

public abstract class ExoPlaybackProvider implements Ab.d_2 {
    public static VideoEndOverlayController provideExoPlayback(PlayerUiModule module, ViewsContainer views, PipController pipController, O_2 scope, CastPlaybackViewModel castViewModel, PlayerOverlayController overlayController) {
        // The result comes from createDoubleTapController but is typed as
        // VideoEndOverlayController. It takes views, PiP controller, scope, cast view model and
        // overlay controller.
        return (VideoEndOverlayController) Ab.c_2.d(module.createDoubleTapController(views, pipController, scope, castViewModel, overlayController));
    }
}
