package app.di;

import androidx.activity.ComponentActivity;

import app.cast.playback.AspectRatioHelper;
import app.mediapost.VideoFullScreenProvider;
import app.offline.ui.DownloadsViewModelProvider;
import app.cast.playback2.CastPlaybackViewModel;
import app.ui.OrientationListener;
import app.video.PlayerProvider;

import com.ixlator.wla.android.video.overlay.VideoFullScreenManager;

import td.O_2;

public abstract class FullScreenManagerProvider implements Ab.d_2 {
    /**
     * createFullScreenManager builds this variant. Unlike FullScreenBinderManagerProvider, it
     * takes a DownloadsViewModelProvider and no PlayerOverlayController. Both providers return a
     * VideoFullScreenManager, so callers need to pick the right one.
     */
    public static VideoFullScreenManager provideFullScreenManager(PlayerUiModule module, ComponentActivity componentActivity, AspectRatioHelper aspectRatioHelper, OrientationListener orientationListener, CastPlaybackViewModel castViewModel, O_2 scope, VideoFullScreenProvider fullScreenProvider, PlayerProvider playerProvider, DownloadsViewModelProvider downloadsViewModelProvider) {
        return (VideoFullScreenManager) Ab.c_2.d(module.createFullScreenManager(componentActivity, aspectRatioHelper, orientationListener, castViewModel, scope, fullScreenProvider, playerProvider, downloadsViewModelProvider));
    }
}
