/*
 * Static provider for the offline end overlay controller. Its five arguments pass unchanged, in
 * order, to OfflinePlayerModule.provideDoubleTapController, which uses only the PipController's
 * events; a null result throws NullPointerException. A PipController must therefore be available
 * before this runs.
 */
package app.media;

import androidx.activity.ComponentActivity;

import app.cast.playback2.CastPlaybackViewModel;
import app.offline.endoverlay.OfflineVideoEndOverlayController;

import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView;

import kotlinx.coroutines.CoroutineScope;

import pip.PipController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideDoubleTapControllerFactory implements Factory<OfflineVideoEndOverlayController> {
  public static OfflineVideoEndOverlayController provide(OfflinePlayerModule offlinePlayerModule, CustomDoubleTapPlayerView doubleTapPlayerView, PipController pictureManager, CastPlaybackViewModel playerSwitcher, CoroutineScope coroutineScope, ComponentActivity activity) {
    return Preconditions.checkNotNullFromProvides(offlinePlayerModule.provideDoubleTapController(doubleTapPlayerView, pictureManager, playerSwitcher, coroutineScope, activity));
  }
}
