/*
 * Static helper that sets the service's switchableExoPlayer field from outside, replacing any
 * player stored there before.
 */
package app.player;

import com.ixlator.wla.android.video.service.ForegroundPlayerService;

import app.cast.playback.ExoPlayerWrapper;

public abstract class ServiceBinder {
    public static void assignPlayer(ForegroundPlayerService service, ExoPlayerWrapper player) {
        service.switchableExoPlayer = player;
    }
}
