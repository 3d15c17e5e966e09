/*
 * Immutable value holding the title, thumbnail URL and optional publish date that
 * VideoEndOverlayKt reads through its getters; equality, hashing and the text form cover all three
 * fields.
 */
package app.video.endoverlay;

import kotlin.jvm.internal.Intrinsics;

import java.time.ZonedDateTime;

/**
 * The constructor passes title and thumbnailUrl through Intrinsics.checkNotNullParameter. publishedDate may be null, and both
 * hashCode and the date text in thumbnailAndTitleRow allow for that.
 */
public final class VideoEndOverlayData {
    private final String title;
    private final String thumbnailUrl;
    private final ZonedDateTime publishedDate;

    public VideoEndOverlayData(String title, String thumbnailUrl, ZonedDateTime publishedDate) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.publishedDate = publishedDate;
    }

    public final ZonedDateTime getPublishedDate() {
        return this.publishedDate;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Fields are compared in the order title, thumbnailUrl, publishedDate, returning false at the
     * first mismatch; Intrinsics.areEqual lets two null dates count as equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoEndOverlayData)) {
            return false;
        }
        VideoEndOverlayData videoEndOverlayData = (VideoEndOverlayData) other;
        if (!Intrinsics.areEqual(this.title, videoEndOverlayData.title)) {
            return false;
        }
        if (Intrinsics.areEqual(this.thumbnailUrl, videoEndOverlayData.thumbnailUrl)) {
            return Intrinsics.areEqual(this.publishedDate, videoEndOverlayData.publishedDate);
        }
        return false;
    }

    public int hashCode() {
        // Worked example: title "a" (hash 97) and URL "b" (hash 98) give (97 * 31 + 98) * 31 =
        // 96255, and a null date adds 0; int overflow wraps, which still agrees with equals.
        int result = ((this.title.hashCode() * 31) + this.thumbnailUrl.hashCode()) * 31;
        ZonedDateTime zonedDateTime = this.publishedDate;
        return result + (zonedDateTime == null ? 0 : zonedDateTime.hashCode());
    }

    public String toString() {
        // A null date prints as publishedDate=null through string concatenation.
        return "VideoEndOverlayData(title=" + this.title + ", thumbnailUrl=" + this.thumbnailUrl + ", publishedDate=" + this.publishedDate + ")";
    }
}
