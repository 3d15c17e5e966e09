/*
 * Metadata provider for the media session connector; its only state is the service. It hands
 * metadata building to ForegroundPlayerService.metadataFor and keeps the interface's default
 * comparison.
 */
package app.player;

import android.support.v4.media.MediaMetadataCompat;

import com.ixlator.wla.android.video.service.ForegroundPlayerService;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

public final class MediaSessionCallback implements MediaSessionConnector.MediaMetadataProvider {
    public final ForegroundPlayerService service;

    public MediaSessionCallback(ForegroundPlayerService service) {
        this.service = service;
    }

    @Override
    public boolean sameAs(MediaMetadataCompat a, MediaMetadataCompat b) {
        // Calls the interface default explicitly, leaving its comparison of two metadata objects
        // unchanged.
        return MediaSessionConnector.MediaMetadataProvider.super.sameAs(a, b);
    }

    @Override
    public final MediaMetadataCompat getMetadata(Player player) {
        // Passes the held service along with the player, since metadataFor is static and needs
        // both.
        return ForegroundPlayerService.metadataFor(service, player);
    }
}
