package app.cast.playback;

import com.google.android.gms.cast.MediaInfo;

import id.t_2;

public abstract class CastQueueItemKt {
    /**
     * Returns null when the item has no media info or no custom data.
     */
    public static final String getMediaPostUrl(com.google.android.gms.cast.g_2 queueItem) {
        t_2.h(queueItem, "<this>");
        MediaInfo mediaInfo = queueItem.X();
        ge.b_2 customData = mediaInfo != null ? mediaInfo.Y() : null;
        if (customData != null) {
            return customData.i("mediaPostUrl");
        }
        return null;
    }

    /**
     * Does nothing when the item has no media info or no custom data. Returns the same item so
     * calls can chain.
     */
    public static final com.google.android.gms.cast.g_2 setCustomDataValue(com.google.android.gms.cast.g_2 queueItem, String key, Object value) {
        ge.b_2 customData;
        t_2.h(queueItem, "<this>");
        t_2.h(key, "key");
        t_2.h(value, "value");
        MediaInfo mediaInfo = queueItem.X();
        if (mediaInfo != null && (customData = mediaInfo.Y()) != null) {
            customData.I(key, value);
        }
        return queueItem;
    }
}
