/*
 * Wraps another ExoPlayer Cast MediaItemConverter and adds extra custom data when a MediaItem
 * becomes a Cast queue item. It copies the post URL from the item's metadata, and the receiver
 * fields from a MediaItemCustomData stored as the local configuration tag. Converting back is
 * passed to the wrapped converter unchanged, so these extra keys are not read back into the
 * MediaItem.
 */
package app.cast.playback;

import com.google.android.exoplayer2.ext.cast.DefaultMediaItemConverter;
import com.google.android.exoplayer2.ext.cast.MediaItemConverter;

import app.util.MediaItemKt;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;

import kotlin.jvm.internal.Intrinsics;

public final class CustomDataMediaItemConverter implements MediaItemConverter {
    private final MediaItemConverter itemConverter;
    /**
     * Kotlin default-argument constructor. When bit 0 of mask is set, the caller left out the
     * converter, so a DefaultMediaItemConverter is used.
     */
    public CustomDataMediaItemConverter(MediaItemConverter itemConverter, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new DefaultMediaItemConverter() : itemConverter);
    }

    @Override // Z6.x_2
    public com.google.android.gms.cast.MediaQueueItem toMediaQueueItem(MediaItem mediaItem) {
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
        // The wrapped converter builds the base queue item first. The keys added below go into the
        // custom data it produced.
        com.google.android.gms.cast.MediaQueueItem queueItem = this.itemConverter.toMediaQueueItem(mediaItem);
        Intrinsics.checkNotNullExpressionValue(queueItem, "toMediaQueueItem(...)");
        MediaMetadata mediaMetadata = mediaItem.mediaMetadata;
        Intrinsics.checkNotNullExpressionValue(mediaMetadata, "mediaMetadata");
        String mediaPostUrl = MediaItemKt.getMediaPostUrl(mediaMetadata);
        if (mediaPostUrl != null) {
            CastQueueItemKt.setCustomDataValue(queueItem, "mediaPostUrl", mediaPostUrl);
        }
        MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
        Object tag = localConfiguration != null ? localConfiguration.tag : null;
        // The tag is used only when it is a MediaItemCustomData. Any other tag, or a missing local
        // configuration, skips the receiver fields entirely.
        MediaItemCustomData mediaItemCustomData = tag instanceof MediaItemCustomData ? (MediaItemCustomData) tag : null;
        ChromecastReceiverData receiverData = mediaItemCustomData != null ? mediaItemCustomData.getCustomData() : null;
        if (receiverData != null) {
            CastQueueItemKt.setCustomDataValue(queueItem, "watchTimesPath", receiverData.getWatchTimesPath());
            // The JSON keys differ from the getter names: watchTime and saveWatchTime. mux is
            // stored as a nested JSONObject built by SessionClock.
            CastQueueItemKt.setCustomDataValue(queueItem, "watchTime", receiverData.getWatchTimeValue());
            CastQueueItemKt.setCustomDataValue(queueItem, "saveWatchTime", receiverData.getSaveWatchTimeValue());
            CastQueueItemKt.setCustomDataValue(queueItem, "mux", SessionClock.toJsonObject(receiverData.getMux()));
        }
        return queueItem;
    }

    @Override // Z6.x_2
    public MediaItem toMediaItem(com.google.android.gms.cast.MediaQueueItem mediaQueueItem) {
        Intrinsics.checkNotNullParameter(mediaQueueItem, "mediaQueueItem");
        MediaItem mediaItem = this.itemConverter.toMediaItem(mediaQueueItem);
        Intrinsics.checkNotNullExpressionValue(mediaItem, "toMediaItem(...)");
        return mediaItem;
    }

    public CustomDataMediaItemConverter(MediaItemConverter itemConverter) {
        Intrinsics.checkNotNullParameter(itemConverter, "itemConverter");
        this.itemConverter = itemConverter;
    }
}
