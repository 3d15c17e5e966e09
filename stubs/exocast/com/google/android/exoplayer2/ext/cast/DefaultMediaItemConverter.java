// Stand-in for ExoPlayer's cast extension (com.google.android.exoplayer2.ext.cast.DefaultMediaItemConverter), which no registry serves: only the members the app calls.
package com.google.android.exoplayer2.ext.cast;

import android.net.Uri;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.images.WebImage;
import org.json.JSONObject;

/** Puts an item's URI, MIME type, title and artwork into a Cast queue item and back. */
public final class DefaultMediaItemConverter implements MediaItemConverter {
    @Override
    public MediaQueueItem toMediaQueueItem(MediaItem mediaItem) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        if (mediaItem.mediaMetadata.title != null) {
            metadata.putString(MediaMetadata.KEY_TITLE, mediaItem.mediaMetadata.title.toString());
        }
        if (mediaItem.mediaMetadata.artworkUri != null) {
            metadata.addImage(new WebImage(mediaItem.mediaMetadata.artworkUri));
        }
        MediaItem.LocalConfiguration local = mediaItem.localConfiguration;
        MediaInfo mediaInfo = new MediaInfo.Builder(local == null ? "" : local.uri.toString())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(local == null ? null : local.mimeType)
                .setMetadata(metadata)
                .setCustomData(new JSONObject())
                .build();
        return new MediaQueueItem.Builder(mediaInfo).build();
    }

    @Override
    public MediaItem toMediaItem(MediaQueueItem mediaQueueItem) {
        // Only the URI and MIME type come back here, so the title, artwork and media ID put into
        // the queue item are lost on the way back.
        MediaInfo mediaInfo = mediaQueueItem.getMedia();
        MediaItem.Builder builder = new MediaItem.Builder();
        if (mediaInfo != null) {
            builder.setUri(Uri.parse(mediaInfo.getContentId())).setMimeType(mediaInfo.getContentType());
        }
        return builder.build();
    }
}
