/*
 * Hands the double-tap player view and overlay, the PipController, the CastPlaybackViewModel, the
 * lifecycle and the offline state flow to OfflinePlayerModule.provideOfflinePlayerController, and
 * returns the VideoPlayerPresenter it builds. The flow is passed as a raw Flow, so its element
 * type is not checked here. If the module returns null, checkNotNullFromProvides throws
 * NullPointerException.
 */
package app.media;

import androidx.lifecycle.Lifecycle;

import app.cast.playback2.CastPlaybackViewModel;
import app.offline.endoverlay.VideoPlayerPresenter;

import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapOverlay;
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView;

import kotlinx.coroutines.flow.Flow;

import pip.PipController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideOfflinePlayerControllerFactory implements Factory<VideoPlayerPresenter> {
  public static VideoPlayerPresenter provide(OfflinePlayerModule offlinePlayerModule, CustomDoubleTapPlayerView doubleTapPlayerView, CustomDoubleTapOverlay doubleTapOverlay, PipController pictureManager, CastPlaybackViewModel playerSwitcher, Lifecycle lifecycle, Flow offlineStateFlow) {
    return Preconditions.checkNotNullFromProvides(offlinePlayerModule.provideOfflinePlayerController(doubleTapPlayerView, doubleTapOverlay, pictureManager, playerSwitcher, lifecycle, offlineStateFlow));
  }
}
