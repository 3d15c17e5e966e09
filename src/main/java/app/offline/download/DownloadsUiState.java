/*
 * Represents a downloads list as one of three variants, each tied to a MediaType: Loading, Success
 * carrying a list of downloads, and Empty. Every variant implements getMediaType, so callers can
 * read the type without checking which variant they hold. Equality depends on the concrete class.
 * A Success holding an empty list therefore never equals an Empty for the same type.
 */
package app.offline.download;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.media.model.MediaType;

public interface DownloadsUiState {
    MediaType getMediaType();

    /**
     * Carries only the media type, so two Loading values are equal when their types match.
     */
    public final class Loading implements DownloadsUiState {
        private final MediaType mediaType;

        public Loading(MediaType mediaType) {
            Intrinsics.checkNotNullParameter(mediaType, "mediaType");
            this.mediaType = mediaType;
        }

        @Override
        public MediaType getMediaType() {
            return this.mediaType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DownloadsUiState.Loading)) {
                return false;
            }
            DownloadsUiState.Loading loading = (DownloadsUiState.Loading) other;
            return this.mediaType == loading.mediaType;
        }

        @Override
        public int hashCode() {
            return this.mediaType.hashCode();
        }

        @Override
        public String toString() {
            return "Loading(mediaType=" + this.mediaType + ")";
        }
    }

    public final class Success implements DownloadsUiState {
        /**
         * The list is stored as given, not copied, so later changes to the caller's list show
         * through this state and through its equals and hashCode.
         */
        private final List downloads;
        private final MediaType mediaType;

        /**
         * Both arguments are null-checked, and an empty list is accepted.
         */
        public Success(List downloads, MediaType mediaType) {
            Intrinsics.checkNotNullParameter(downloads, "downloads");
            Intrinsics.checkNotNullParameter(mediaType, "mediaType");
            this.downloads = downloads;
            this.mediaType = mediaType;
        }

        @Override
        public MediaType getMediaType() {
            return this.mediaType;
        }

        public final List<DownloadData> getDownloads() {
            return this.downloads;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DownloadsUiState.Success)) {
                return false;
            }
            DownloadsUiState.Success success = (DownloadsUiState.Success) other;
            // List equality compares elements in order, so the same downloads in a different order
            // make two states unequal.
            if (!Intrinsics.areEqual(this.downloads, success.downloads)) {
                return false;
            }
            return this.mediaType == success.mediaType;
        }

        @Override
        public int hashCode() {
            // Mixes the list hash and the type hash with the multiplier 31, consistent with the
            // two fields compared in equals.
            return (this.downloads.hashCode() * 31) + this.mediaType.hashCode();
        }

        @Override
        public String toString() {
            List list = this.downloads;
            MediaType mediaType = this.mediaType;
            return "Success(downloads=" + list + ", mediaType=" + mediaType + ")";
        }
    }

    /**
     * Same shape as Loading, but the instanceof check in equals means an Empty never equals a
     * Loading with the same media type.
     */
    public final class Empty implements DownloadsUiState {
        private final MediaType mediaType;

        public Empty(MediaType mediaType) {
            Intrinsics.checkNotNullParameter(mediaType, "mediaType");
            this.mediaType = mediaType;
        }

        @Override
        public MediaType getMediaType() {
            return this.mediaType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DownloadsUiState.Empty)) {
                return false;
            }
            DownloadsUiState.Empty empty = (DownloadsUiState.Empty) other;
            return this.mediaType == empty.mediaType;
        }

        @Override
        public int hashCode() {
            return this.mediaType.hashCode();
        }

        @Override
        public String toString() {
            return "Empty(mediaType=" + this.mediaType + ")";
        }
    }
}
