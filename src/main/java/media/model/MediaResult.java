/*
 * The states that a media load reports. Empty, Idle and Loading are stateless singletons, Success
 * carries the loaded MediaData, and UnknownError carries the Throwable that ended the load.
 * Callers tell the states apart by type: the singletons are compared by identity and the two
 * holders by their contents.
 */
package media.model;

import kotlin.jvm.internal.Intrinsics;

public interface MediaResult {

    public final class Empty implements MediaResult {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }

    }

    final class Idle implements MediaResult {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    final class Loading implements MediaResult {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }

    final class Success implements MediaResult {
        private final MediaData mediaData;

        /**
         * Rejects null at construction, so getMediaData never returns null.
         */
        public Success(MediaData mediaData) {
            Intrinsics.checkNotNullParameter(mediaData, "mediaData");
            this.mediaData = mediaData;
        }

        public final MediaData getMediaData() {
            return mediaData;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }

            Success that = (Success) other;
            // Equality depends only on the wrapped MediaData and so follows that class's
            // field-by-field equals.
            if (!Intrinsics.areEqual(mediaData, that.mediaData)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Delegates to MediaData.hashCode, in line with equals, which compares only the
            // wrapped value.
            return mediaData.hashCode();
        }

        @Override
        public final String toString() {
            return "Success(mediaData=" + mediaData + ")";
        }
    }

    final class UnknownError implements MediaResult {
        private final Throwable throwable;

        public UnknownError(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return throwable;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UnknownError)) {
                return false;
            }

            UnknownError that = (UnknownError) other;
            // Throwable does not override equals, so unless a subclass does, two UnknownError
            // values are equal only when they wrap the same exception object.
            if (!Intrinsics.areEqual(throwable, that.throwable)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return throwable.hashCode();
        }

        @Override
        public final String toString() {
            return "UnknownError(throwable=" + throwable + ")";
        }
    }

}
