package app.cast.playback;

import Z6.w_2;
import Z6.x_2;

import app.util.MediaItemKt;

import com.google.android.exoplayer2.Y_2;
import com.google.android.exoplayer2.Z_2;

import id.t_2;

/**
 * Wraps another converter and adds receiver keys to the custom data of the queue item it produces.
 * The reverse direction is delegated unchanged.
 */
public final class CustomDataMediaItemConverter implements x_2 {
    private final x_2 itemConverter;
    public CustomDataMediaItemConverter(x_2 itemConverter, int mask, id.k_2 marker) {
        // If bit 1 of mask is set, the passed itemConverter is ignored and a new w_2 is used.
        this((mask & 1) != 0 ? new w_2() : itemConverter);
    }

    @Override // Z6.x_2
    public com.google.android.gms.cast.g_2 a(Y_2 mediaItem) {
        t_2.h(mediaItem, "mediaItem");
        com.google.android.gms.cast.g_2 queueItem = this.itemConverter.a(mediaItem);
        t_2.g(queueItem, "toMediaQueueItem(...)");
        Z_2 mediaMetadata = mediaItem.e;
        t_2.g(mediaMetadata, "mediaMetadata");
        String mediaPostUrl = MediaItemKt.getMediaPostUrl(mediaMetadata);
        if (mediaPostUrl != null) {
            CastQueueItemKt.setCustomDataValue(queueItem, "mediaPostUrl", mediaPostUrl);
        }
        Y_2.h_2 localConfiguration = mediaItem.b;
        Object tag = localConfiguration != null ? localConfiguration.x : null;
        // Receiver fields are added only when the local configuration tag is a
        // MediaItemCustomData. Without a tag, or with any other tag, the item stays as the
        // delegate built it.
        MediaItemCustomData mediaItemCustomData = tag instanceof MediaItemCustomData ? (MediaItemCustomData) tag : null;
        ChromecastReceiverData receiverData = mediaItemCustomData != null ? mediaItemCustomData.getCustomData() : null;
        if (receiverData != null) {
            CastQueueItemKt.setCustomDataValue(queueItem, "watchTimesPath", receiverData.getWatchTimesPath());
            // The keys differ from the property names ("watchTime", "saveWatchTime"). The receiver
            // reads these keys.
            CastQueueItemKt.setCustomDataValue(queueItem, "watchTime", receiverData.getWatchTimeValue());
            CastQueueItemKt.setCustomDataValue(queueItem, "saveWatchTime", receiverData.getSaveWatchTimeValue());
            // mux is sent as a nested JSON object, not as a string.
            CastQueueItemKt.setCustomDataValue(queueItem, "mux", SessionClock.toJsonObject(receiverData.getMux()));
        }
        return queueItem;
    }

    @Override // Z6.x_2
    public Y_2 b(com.google.android.gms.cast.g_2 mediaQueueItem) {
        t_2.h(mediaQueueItem, "mediaQueueItem");
        Y_2 mediaItem = this.itemConverter.b(mediaQueueItem);
        t_2.g(mediaItem, "toMediaItem(...)");
        return mediaItem;
    }

    public CustomDataMediaItemConverter(x_2 itemConverter) {
        t_2.h(itemConverter, "itemConverter");
        this.itemConverter = itemConverter;
    }
}
