/*
 * One static call writes the given ExoPlayerWrapper straight into the service's public field,
 * checking nothing; the private constructor keeps the class from being instantiated.
 */
package app.playerservice;

import app.cast.playback.ExoPlayerWrapper;

import com.ixlator.wla.android.video.service.ForegroundPlayerService;

/**
 * Sets the injected field of ForegroundPlayerService.
 */
public final class ForegroundPlayerServiceInjector {
  private ForegroundPlayerServiceInjector() {
  }

  public static void injectPlaybackController(ForegroundPlayerService instance, ExoPlayerWrapper switchableExoPlayer) {
    instance.switchableExoPlayer = switchableExoPlayer;
  }
}
