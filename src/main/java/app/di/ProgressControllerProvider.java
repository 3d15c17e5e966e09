/*
 * Dagger factory for ExoPlayerWrapper. It forwards the Service, the ExoPlayer, the progress
 * reporter, media mapper, quality limiter, audio focus controller, coroutine scope and offline
 * download controller to ServiceModule.createProgressController, in that method's parameter order.
 * The module itself reorders the last two for the wrapper's constructor. A null result throws.
 */
package app.di;

import android.app.Service;

import app.cast.playback.AudioFocusController;
import app.cast.playback.ExoPlayerWrapper;
import app.cast.playback.MediaPlaybackMapper;
import app.cast.playback.PlaybackProgressReporter;
import app.cast.playback.QualityLimiter;

import app.offline.endoverlay.OfflineDownloadController;

import com.google.android.exoplayer2.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public abstract class ProgressControllerProvider implements Factory<ExoPlayerWrapper> {
  public static ExoPlayerWrapper provide(ServiceModule serviceModule, Service service,
      ExoPlayer exoPlayer, PlaybackProgressReporter progressSaver,
      MediaPlaybackMapper mediaDataMapper, QualityLimiter videoQualityLimiter,
      AudioFocusController audioFocusRequester, CoroutineScope coroutineScope,
      OfflineDownloadController exoDownloader) {
    return Preconditions.checkNotNullFromProvides(serviceModule.createProgressController(service, exoPlayer, progressSaver, mediaDataMapper, videoQualityLimiter, audioFocusRequester, coroutineScope, exoDownloader));
  }
}
