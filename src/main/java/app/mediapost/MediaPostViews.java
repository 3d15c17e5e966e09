/*
 * Bundles the views of a media post into one immutable holder: a video player view, an audio
 * player view, an embedded web video with its container, thumbnail, placeholder and top bar, a
 * double-tap overlay, an aspect-ratio container, a resizable container and a list of media route
 * buttons. Callers build it once with all twelve references non-null and then read the views
 * through getters. getControls and getPipButton are derived from videoView rather than stored.
 * equals, hashCode and toString span all twelve fields, so two holders are equal only when each
 * pair of corresponding views or lists is equal.
 */
package app.mediapost;

import kotlin.jvm.internal.Intrinsics;

final public class MediaPostViews {
    final private androidx.constraintlayout.widget.ConstraintLayout  root;
    /**
     * This player view also serves as the controls holder and as the root of the pip button
     * lookup, so passing a different object here changes what getControls and getPipButton return.
     */
    final private com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView  videoView;
    final private com.ixlator.wla.android.video.doubleTap.AudioStyledPlayerView  audioView;
    final private android.view.View  embeddedVideoContainer;
    final private com.ixlator.wla.android.video.overlay.CustomWebView  embeddedVideoWebView;
    final private android.widget.ImageView  embeddedVideoThumbnail;
    final private android.view.View  embeddedVideoThumbnailPlaceHolder;
    final private android.view.View  embeddedVideoTopBar;
    final private com.ixlator.wla.android.video.doubleTap.CustomDoubleTapOverlay  doubleTapOverlay;
    final private com.google.android.exoplayer2.ui.AspectRatioFrameLayout  videoAspectRatioContainer;
    final private com.ixlator.wla.android.video.views.ResizableMediaContainer  resizableMediaContainer;
    /**
     * A raw List with no element type, so callers must cast what they read from it; the
     * constructor rejects a null list but does not check its elements.
     */
    final private java.util.List  mediaRouteButtons;

    public MediaPostViews(
        androidx.constraintlayout.widget.ConstraintLayout root,
        com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView videoView,
        com.ixlator.wla.android.video.doubleTap.AudioStyledPlayerView audioView,
        android.view.View embeddedVideoContainer,
        com.ixlator.wla.android.video.overlay.CustomWebView embeddedVideoWebView,
        android.widget.ImageView embeddedVideoThumbnail,
        android.view.View embeddedVideoThumbnailPlaceHolder,
        android.view.View embeddedVideoTopBar,
        com.ixlator.wla.android.video.doubleTap.CustomDoubleTapOverlay doubleTapOverlay,
        com.google.android.exoplayer2.ui.AspectRatioFrameLayout videoAspectRatioContainer,
        com.ixlator.wla.android.video.views.ResizableMediaContainer resizableMediaContainer,
        java.util.List mediaRouteButtons
    ) {
        // Each reference is checked before any is stored, so a null argument aborts construction
        // and no partly filled holder exists. The checks run in parameter order, so the first null
        // parameter is the one named in the failure.
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(videoView, "videoView");
        Intrinsics.checkNotNullParameter(audioView, "audioView");
        Intrinsics.checkNotNullParameter(embeddedVideoContainer, "embeddedVideoContainer");
        Intrinsics.checkNotNullParameter(embeddedVideoWebView, "embeddedVideoWebView");
        Intrinsics.checkNotNullParameter(embeddedVideoThumbnail, "embeddedVideoThumbnail");
        Intrinsics.checkNotNullParameter(embeddedVideoThumbnailPlaceHolder, "embeddedVideoThumbnailPlaceHolder");
        Intrinsics.checkNotNullParameter(embeddedVideoTopBar, "embeddedVideoTopBar");
        Intrinsics.checkNotNullParameter(doubleTapOverlay, "doubleTapOverlay");
        Intrinsics.checkNotNullParameter(videoAspectRatioContainer, "videoAspectRatioContainer");
        Intrinsics.checkNotNullParameter(resizableMediaContainer, "resizableMediaContainer");
        Intrinsics.checkNotNullParameter(mediaRouteButtons, "mediaRouteButtons");
        this.root = root;
        this.videoView = videoView;
        this.audioView = audioView;
        this.embeddedVideoContainer = embeddedVideoContainer;
        this.embeddedVideoWebView = embeddedVideoWebView;
        this.embeddedVideoThumbnail = embeddedVideoThumbnail;
        this.embeddedVideoThumbnailPlaceHolder = embeddedVideoThumbnailPlaceHolder;
        this.embeddedVideoTopBar = embeddedVideoTopBar;
        this.doubleTapOverlay = doubleTapOverlay;
        this.videoAspectRatioContainer = videoAspectRatioContainer;
        this.resizableMediaContainer = resizableMediaContainer;
        this.mediaRouteButtons = mediaRouteButtons;
    }

    public final com.ixlator.wla.android.video.doubleTap.AudioStyledPlayerView getAudioView() {
        return this.audioView;
    }

    public final com.ixlator.wla.android.video.doubleTap.CustomDoubleTapOverlay getDoubleTapOverlay() {
        return this.doubleTapOverlay;
    }

    public final android.view.View getEmbeddedVideoContainer() {
        return this.embeddedVideoContainer;
    }

    public final android.widget.ImageView getEmbeddedVideoThumbnail() {
        return this.embeddedVideoThumbnail;
    }

    public final android.view.View getEmbeddedVideoThumbnailPlaceHolder() {
        return this.embeddedVideoThumbnailPlaceHolder;
    }

    public final android.view.View getEmbeddedVideoTopBar() {
        return this.embeddedVideoTopBar;
    }

    public final com.ixlator.wla.android.video.overlay.CustomWebView getEmbeddedVideoWebView() {
        return this.embeddedVideoWebView;
    }

    /**
     * Returns the stored list itself, not a copy, so any change made through it shows up in this
     * holder's equals, hashCode and toString.
     */
    public final java.util.List getMediaRouteButtons() {
        return this.mediaRouteButtons;
    }

    public final com.ixlator.wla.android.video.views.ResizableMediaContainer getResizableMediaContainer() {
        return this.resizableMediaContainer;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return this.root;
    }

    public final com.google.android.exoplayer2.ui.AspectRatioFrameLayout getVideoAspectRatioContainer() {
        return this.videoAspectRatioContainer;
    }

    public final com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView getVideoView() {
        return this.videoView;
    }

    /**
     * The video player view, which holds the player controls.
     */
    public final com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView getControls() {
        // Returns the same object as getVideoView; the two getters are interchangeable and neither
        // creates a view.
        return this.videoView;
    }

    /**
     * The picture-in-picture button among the player controls.
     */
    public final android.view.View getPipButton() {
        // Searches videoView's hierarchy on every call instead of caching the result, so it
        // reflects the current layout. By Android's findViewById contract it returns null when no
        // view in that hierarchy has the pipButton id, so callers must handle null.
        return this.videoView.findViewById(app.core.R.id.pipButton);
    }

    public String toString() {
        // Concatenates each field's own toString in declaration order, so the output grows with
        // those views' descriptions.
        return "MediaPostViews(" +
        "root=" + this.root + ", " +
        "videoView=" + this.videoView + ", " +
        "audioView=" + this.audioView + ", " +
        "embeddedVideoContainer=" + this.embeddedVideoContainer + ", " +
        "embeddedVideoWebView=" + this.embeddedVideoWebView + ", " +
        "embeddedVideoThumbnail=" + this.embeddedVideoThumbnail + ", " +
        "embeddedVideoThumbnailPlaceHolder=" + this.embeddedVideoThumbnailPlaceHolder + ", " +
        "embeddedVideoTopBar=" + this.embeddedVideoTopBar + ", " +
        "doubleTapOverlay=" + this.doubleTapOverlay + ", " +
        "videoAspectRatioContainer=" + this.videoAspectRatioContainer + ", " +
        "resizableMediaContainer=" + this.resizableMediaContainer + ", " +
        "mediaRouteButtons=" + this.mediaRouteButtons + ")";
    }

    public int hashCode() {
        // Folds the twelve field hashes from left to right as result = result * 31 + next,
        // wrapping on int overflow. For example, if the first two fields hashed to 1 and 2, the
        // running value would be 1 * 31 + 2 = 33, and each later field multiplies it by 31 again.
        // The fields used here must stay the same as those compared in equals, so that equal
        // holders hash alike.
        int result = this.root.hashCode();
        result = result * 31 + this.videoView.hashCode();
        result = result * 31 + this.audioView.hashCode();
        result = result * 31 + this.embeddedVideoContainer.hashCode();
        result = result * 31 + this.embeddedVideoWebView.hashCode();
        result = result * 31 + this.embeddedVideoThumbnail.hashCode();
        result = result * 31 + this.embeddedVideoThumbnailPlaceHolder.hashCode();
        result = result * 31 + this.embeddedVideoTopBar.hashCode();
        result = result * 31 + this.doubleTapOverlay.hashCode();
        result = result * 31 + this.videoAspectRatioContainer.hashCode();
        result = result * 31 + this.resizableMediaContainer.hashCode();
        result = result * 31 + this.mediaRouteButtons.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        // Rejects other types and null, since instanceof is false for null.
        if (!(other instanceof MediaPostViews)) return false;
        MediaPostViews __other = (MediaPostViews) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses the left value's
        // equals; the chain returns false at the first differing field without checking the rest.
        if (!Intrinsics.areEqual(this.root, __other.root)) return false;
        if (!Intrinsics.areEqual(this.videoView, __other.videoView)) return false;
        if (!Intrinsics.areEqual(this.audioView, __other.audioView)) return false;
        if (!Intrinsics.areEqual(this.embeddedVideoContainer, __other.embeddedVideoContainer)) return false;
        if (!Intrinsics.areEqual(this.embeddedVideoWebView, __other.embeddedVideoWebView)) return false;
        if (!Intrinsics.areEqual(this.embeddedVideoThumbnail, __other.embeddedVideoThumbnail)) return false;
        if (!Intrinsics.areEqual(this.embeddedVideoThumbnailPlaceHolder, __other.embeddedVideoThumbnailPlaceHolder)) return false;
        if (!Intrinsics.areEqual(this.embeddedVideoTopBar, __other.embeddedVideoTopBar)) return false;
        if (!Intrinsics.areEqual(this.doubleTapOverlay, __other.doubleTapOverlay)) return false;
        if (!Intrinsics.areEqual(this.videoAspectRatioContainer, __other.videoAspectRatioContainer)) return false;
        if (!Intrinsics.areEqual(this.resizableMediaContainer, __other.resizableMediaContainer)) return false;
        // Compares the lists with List.equals, which requires the same elements in the same order.
        if (!Intrinsics.areEqual(this.mediaRouteButtons, __other.mediaRouteButtons)) return false;
        return true;
    }
}
