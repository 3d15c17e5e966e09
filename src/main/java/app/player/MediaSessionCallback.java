package app.player;

import android.support.v4.media.MediaMetadataCompat;

import com.ixlator.wla.android.video.service.ForegroundPlayerService;
import com.google.android.exoplayer2.x0_2;

/**
 * Holds only the service and delegates both calls, so it keeps no state of its own.
 */
public final class MediaSessionCallback implements a7.a_2.g_2 {
    public final ForegroundPlayerService service;

    public MediaSessionCallback(ForegroundPlayerService service) {
        this.service = service;
    }

    @Override
    public boolean a(MediaMetadataCompat a, MediaMetadataCompat b) {
        return a7.b_2.a(this, a, b);
    }

    @Override
    public final MediaMetadataCompat b(x0_2 player) {
        // Metadata for a player always comes from the service's static helper.
        return ForegroundPlayerService.metadataFor(service, player);
    }
}
