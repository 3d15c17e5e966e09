/*
 * Builds a VideoFullScreenManager through the module's createFullScreenManager, with arguments in
 * the order received. Unlike FullScreenBinderManagerProvider, it passes a
 * DownloadsViewModelProvider and no PlayerOverlayController. The rest of the arguments match:
 * activity, aspect-ratio helper, orientation listener, cast view model, scope, full-screen
 * provider and player provider. Dagger's checkNotNullFromProvides throws a NullPointerException if
 * the module returns null.
 */
package app.di;

import androidx.activity.ComponentActivity;

import app.cast.playback.AspectRatioHelper;
import app.mediapost.VideoFullScreenProvider;
import app.offline.ui.DownloadsViewModelProvider;
import app.cast.playback2.CastPlaybackViewModel;
import app.ui.OrientationListener;
import app.video.PlayerProvider;

import com.ixlator.wla.android.video.overlay.VideoFullScreenManager;

import kotlinx.coroutines.CoroutineScope;

public abstract class FullScreenManagerProvider implements dagger.internal.Provider {
    public static VideoFullScreenManager provideFullScreenManager(PlayerUiModule module, ComponentActivity componentActivity, AspectRatioHelper aspectRatioHelper, OrientationListener orientationListener, CastPlaybackViewModel castViewModel, CoroutineScope scope, VideoFullScreenProvider fullScreenProvider, PlayerProvider playerProvider, DownloadsViewModelProvider downloadsViewModelProvider) {
        return (VideoFullScreenManager) dagger.internal.Preconditions.checkNotNullFromProvides(module.createFullScreenManager(componentActivity, aspectRatioHelper, orientationListener, castViewModel, scope, fullScreenProvider, playerProvider, downloadsViewModelProvider));
    }
}
