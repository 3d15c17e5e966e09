// Stand-in for ExoPlayer's cast extension (com.google.android.exoplayer2.ext.cast.MediaItemConverter), which no registry serves: only the members the app calls.
package com.google.android.exoplayer2.ext.cast;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.cast.MediaQueueItem;

/** Converts between ExoPlayer media items and Cast queue items. */
public interface MediaItemConverter {
    MediaQueueItem toMediaQueueItem(MediaItem mediaItem);

    MediaItem toMediaItem(MediaQueueItem mediaQueueItem);
}
