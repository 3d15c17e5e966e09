/*
 * Reads and writes keys in the custom-data JSON of a Cast queue item's media info. The getter
 * returns the post URL string or null. The setter puts one key/value into the JSONObject returned
 * by getCustomData and returns the same queue item, so calls can be chained.
 */
package app.cast.playback;

import com.google.android.gms.cast.MediaInfo;

import kotlin.jvm.internal.Intrinsics;

public abstract class CastQueueItemKt {
    public static final String getMediaPostUrl(com.google.android.gms.cast.MediaQueueItem queueItem) {
        Intrinsics.checkNotNullParameter(queueItem, "<this>");
        MediaInfo mediaInfo = queueItem.getMedia();
        org.json.JSONObject customData = mediaInfo != null ? mediaInfo.getCustomData() : null;
        if (customData != null) {
            // The null fallback makes a missing key return null instead of an empty string.
            return customData.optString("mediaPostUrl", null);
        }
        return null;
    }

    public static final com.google.android.gms.cast.MediaQueueItem setCustomDataValue(com.google.android.gms.cast.MediaQueueItem queueItem, String key, Object value) {
        org.json.JSONObject customData;
        Intrinsics.checkNotNullParameter(queueItem, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        MediaInfo mediaInfo = queueItem.getMedia();
        // With no media or no custom data, nothing is created and the value is dropped without
        // error.
        if (mediaInfo != null && (customData = mediaInfo.getCustomData()) != null) {
            try { customData.put(key, value); } catch (org.json.JSONException e) { throw new IllegalArgumentException(e); }
        }
        return queueItem;
    }
}
