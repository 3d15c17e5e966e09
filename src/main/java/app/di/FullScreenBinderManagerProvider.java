/*
 * Builds a VideoFullScreenManager through the module's createMediaPostFullScreenManager. It passes
 * the activity, aspect-ratio helper, orientation listener, cast view model, scope, overlay
 * controller, full-screen provider and player provider, in the same order it receives them. It
 * differs from FullScreenManagerProvider, which calls createFullScreenManager: this one takes a
 * PlayerOverlayController and no DownloadsViewModelProvider. A null result throws a
 * NullPointerException instead of entering the graph.
 */
package app.di;

import androidx.activity.ComponentActivity;

import app.cast.playback.AspectRatioHelper;
import app.mediapost.PlayerOverlayController;
import app.mediapost.VideoFullScreenProvider;
import app.cast.playback2.CastPlaybackViewModel;
import app.ui.OrientationListener;
import app.video.PlayerProvider;

import com.ixlator.wla.android.video.overlay.VideoFullScreenManager;

import kotlinx.coroutines.CoroutineScope;

public abstract class FullScreenBinderManagerProvider implements dagger.internal.Provider {
    public static VideoFullScreenManager provideFullScreenBinderManager(PlayerUiModule module, ComponentActivity componentActivity, AspectRatioHelper aspectRatioHelper, OrientationListener orientationListener, CastPlaybackViewModel castViewModel, CoroutineScope scope, PlayerOverlayController overlayController, VideoFullScreenProvider fullScreenProvider, PlayerProvider playerProvider) {
        return (VideoFullScreenManager) dagger.internal.Preconditions.checkNotNullFromProvides(module.createMediaPostFullScreenManager(componentActivity, aspectRatioHelper, orientationListener, castViewModel, scope, overlayController, fullScreenProvider, playerProvider));
    }
}
