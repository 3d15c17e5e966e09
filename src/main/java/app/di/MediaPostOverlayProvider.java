/*
 * Dagger factory for the audio overlay binder. It passes the views container, bottom-sheet
 * adapter, coroutine scope, cast playback view model, overlay controller and speed controller
 * straight to PlayerUiModule.createMediaPostOverlay, which reads the audio view and two state
 * flows from them. A null result throws rather than reaching the dependency graph.
 */
package app.di;

import app.cast.playback2.CastPlaybackViewModel;

import app.mediapost.PlayerOverlayController;
import app.mediapost.ViewsContainer;

import com.ixlator.wla.android.video.overlay.AudioOverlayBinder;
import com.ixlator.wla.android.video.overlay.MediaPostBottomSheetAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

import playbackcontrols.PlaybackSpeedController;

public abstract class MediaPostOverlayProvider implements Factory<AudioOverlayBinder> {
  public static AudioOverlayBinder provide(PlayerUiModule playerUiModule,
      ViewsContainer mediaPostViewProvider, MediaPostBottomSheetAdapter mediaPostBottomSheetAdapter,
      CoroutineScope coroutineScope, CastPlaybackViewModel playerSwitcher,
      PlayerOverlayController mediaPostStateController,
      PlaybackSpeedController playbackSpeedToggler) {
    return Preconditions.checkNotNullFromProvides(playerUiModule.createMediaPostOverlay(mediaPostViewProvider, mediaPostBottomSheetAdapter, coroutineScope, playerSwitcher, mediaPostStateController, playbackSpeedToggler));
  }
}
