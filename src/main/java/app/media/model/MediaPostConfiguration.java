/*
 * Holds a media URL, a flag for starting in the mini player and a media type as one immutable
 * value, with equality and hashing over all three.
 */
package app.media.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPostConfiguration {

    /**
     * No getter exposes the URL; it is read only by equals, hashCode and toString.
     */
    private final String mediaUrl;
    private final boolean startInMiniPlayer;
    @NonNull
    private final MediaType mediaType;

    public MediaPostConfiguration(@NonNull String mediaUrl, boolean startInMiniPlayer, @NonNull MediaType mediaType) {
        // Both checks throw at construction on null, so hashCode can call these fields' hashCode
        // without null guards.
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        this.mediaUrl = mediaUrl;
        this.startInMiniPlayer = startInMiniPlayer;
        this.mediaType = mediaType;
    }

    public final boolean getStartInMiniPlayer() {
        return this.startInMiniPlayer;
    }

    @NonNull
    public final MediaType getMediaType() {
        return this.mediaType;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MediaPostConfiguration)) {
            return false;
        } else {
            MediaPostConfiguration that = (MediaPostConfiguration) other;
            if (!Intrinsics.areEqual(this.mediaUrl, that.mediaUrl)) {
                return false;
            } else if (this.startInMiniPlayer != that.startInMiniPlayer) {
                return false;
            } else {
                // The enum is compared by identity.
                return this.mediaType == that.mediaType;
            }
        }
    }

    public int hashCode() {
        int result = this.mediaUrl.hashCode();
        // Folds URL hash, then the flag, then the type, each step multiplying by 31.
        return (result * 31 + Boolean.hashCode(this.startInMiniPlayer)) * 31 + this.mediaType.hashCode();
    }

    @NonNull
    public String toString() {
        return "MediaPostConfiguration(mediaUrl=" + this.mediaUrl + ", startInMiniPlayer=" + this.startInMiniPlayer + ", mediaType=" + this.mediaType + ')';
    }
}
