/*
 * Groups four objects into one immutable value: a player view, two view groups (mediaContainer and
 * mediaContainerParent) and a FullScreenDialog. It is built with all four non-null and read
 * through getters. equals and hashCode cover the same four fields, so holders built from equal
 * parts are equal.
 */
package app.mediapost;

import kotlin.jvm.internal.Intrinsics;

final public class VideoFullScreenViews {
    final private com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView  videoView;
    final private android.view.ViewGroup  mediaContainerParent;
    final private android.view.ViewGroup  mediaContainer;
    final private app.video.FullScreenDialog  fullScreenDialog;

    public VideoFullScreenViews(
        com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView videoView,
        android.view.ViewGroup mediaContainerParent,
        android.view.ViewGroup mediaContainer,
        app.video.FullScreenDialog fullScreenDialog
    ) {
        // Rejects a null argument before storing anything, which lets hashCode call hashCode on
        // every field without null checks.
        Intrinsics.checkNotNullParameter(videoView, "videoView");
        Intrinsics.checkNotNullParameter(mediaContainerParent, "mediaContainerParent");
        Intrinsics.checkNotNullParameter(mediaContainer, "mediaContainer");
        Intrinsics.checkNotNullParameter(fullScreenDialog, "fullScreenDialog");
        this.videoView = videoView;
        this.mediaContainerParent = mediaContainerParent;
        this.mediaContainer = mediaContainer;
        this.fullScreenDialog = fullScreenDialog;
    }

    public final app.video.FullScreenDialog getFullScreenDialog() {
        return this.fullScreenDialog;
    }

    public final android.view.ViewGroup getMediaContainer() {
        return this.mediaContainer;
    }

    public final android.view.ViewGroup getMediaContainerParent() {
        return this.mediaContainerParent;
    }

    public final com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView getVideoView() {
        return this.videoView;
    }

    public String toString() {
        return "VideoFullScreenViews(" +
        "videoView=" + this.videoView + ", " +
        "mediaContainerParent=" + this.mediaContainerParent + ", " +
        "mediaContainer=" + this.mediaContainer + ", " +
        "fullScreenDialog=" + this.fullScreenDialog + ")";
    }

    public int hashCode() {
        // Combines the four hashes as ((v * 31 + p) * 31 + c) * 31 + d in wrapping int arithmetic,
        // where v, p, c and d are the hashes of videoView, mediaContainerParent, mediaContainer
        // and fullScreenDialog; hashes 1, 0, 0, 0 give 29791.
        int result = this.videoView.hashCode();
        result = result * 31 + this.mediaContainerParent.hashCode();
        result = result * 31 + this.mediaContainer.hashCode();
        result = result * 31 + this.fullScreenDialog.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoFullScreenViews)) return false;
        VideoFullScreenViews __other = (VideoFullScreenViews) other;
        // Compares the fields in the same order as hashCode with the null-tolerant
        // Intrinsics.areEqual, stopping at the first difference.
        if (!Intrinsics.areEqual(this.videoView, __other.videoView)) return false;
        if (!Intrinsics.areEqual(this.mediaContainerParent, __other.mediaContainerParent)) return false;
        if (!Intrinsics.areEqual(this.mediaContainer, __other.mediaContainer)) return false;
        if (!Intrinsics.areEqual(this.fullScreenDialog, __other.fullScreenDialog)) return false;
        return true;
    }
}
