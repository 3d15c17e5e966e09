/*
 * Holds the views of a compact mini player as one immutable value: close and play/pause buttons, a
 * title, a progress bar, a loading view and a controls container. It is built once with all six
 * views non-null and read through getters. equals, hashCode and toString all cover the same six
 * fields in declaration order, so holders built from equal views compare equal and hash alike.
 */
package app.mediapost;

import kotlin.jvm.internal.Intrinsics;

final public class MiniPlayerViews {
    final private com.google.android.material.button.MaterialButton  miniPlayerCloseButton;
    final private com.google.android.material.button.MaterialButton  miniPlayerPlayPauseButton;
    final private android.widget.TextView  miniPlayerTitle;
    final private com.ixlator.wla.android.video.views.MiniPlayerProgressBar  miniPlayerProgressBar;
    final private android.view.View  loadingView;
    final private android.view.View  controlsContainer;

    public MiniPlayerViews(
        com.google.android.material.button.MaterialButton miniPlayerCloseButton,
        com.google.android.material.button.MaterialButton miniPlayerPlayPauseButton,
        android.widget.TextView miniPlayerTitle,
        com.ixlator.wla.android.video.views.MiniPlayerProgressBar miniPlayerProgressBar,
        android.view.View loadingView,
        android.view.View controlsContainer
    ) {
        // The null checks run before any assignment, so a failed check leaves no partly built
        // holder, and the getters can return their fields without null handling.
        Intrinsics.checkNotNullParameter(miniPlayerCloseButton, "miniPlayerCloseButton");
        Intrinsics.checkNotNullParameter(miniPlayerPlayPauseButton, "miniPlayerPlayPauseButton");
        Intrinsics.checkNotNullParameter(miniPlayerTitle, "miniPlayerTitle");
        Intrinsics.checkNotNullParameter(miniPlayerProgressBar, "miniPlayerProgressBar");
        Intrinsics.checkNotNullParameter(loadingView, "loadingView");
        Intrinsics.checkNotNullParameter(controlsContainer, "controlsContainer");
        this.miniPlayerCloseButton = miniPlayerCloseButton;
        this.miniPlayerPlayPauseButton = miniPlayerPlayPauseButton;
        this.miniPlayerTitle = miniPlayerTitle;
        this.miniPlayerProgressBar = miniPlayerProgressBar;
        this.loadingView = loadingView;
        this.controlsContainer = controlsContainer;
    }

    public final android.view.View getControlsContainer() {
        return this.controlsContainer;
    }

    public final android.view.View getLoadingView() {
        return this.loadingView;
    }

    public final com.google.android.material.button.MaterialButton getMiniPlayerCloseButton() {
        return this.miniPlayerCloseButton;
    }

    public final com.google.android.material.button.MaterialButton getMiniPlayerPlayPauseButton() {
        return this.miniPlayerPlayPauseButton;
    }

    public final com.ixlator.wla.android.video.views.MiniPlayerProgressBar getMiniPlayerProgressBar() {
        return this.miniPlayerProgressBar;
    }

    public final android.widget.TextView getMiniPlayerTitle() {
        return this.miniPlayerTitle;
    }

    public String toString() {
        // Builds the description from each view's own toString, in field order.
        return "MiniPlayerViews(" +
        "miniPlayerCloseButton=" + this.miniPlayerCloseButton + ", " +
        "miniPlayerPlayPauseButton=" + this.miniPlayerPlayPauseButton + ", " +
        "miniPlayerTitle=" + this.miniPlayerTitle + ", " +
        "miniPlayerProgressBar=" + this.miniPlayerProgressBar + ", " +
        "loadingView=" + this.loadingView + ", " +
        "controlsContainer=" + this.controlsContainer + ")";
    }

    public int hashCode() {
        // Starts from the close button's hash and folds in the other five as result * 31 + next in
        // wrapping int arithmetic; for hashes 1, 0, 0, 0, 0, 0 this gives 31^5 = 28629151.
        int result = this.miniPlayerCloseButton.hashCode();
        result = result * 31 + this.miniPlayerPlayPauseButton.hashCode();
        result = result * 31 + this.miniPlayerTitle.hashCode();
        result = result * 31 + this.miniPlayerProgressBar.hashCode();
        result = result * 31 + this.loadingView.hashCode();
        result = result * 31 + this.controlsContainer.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        // Returns true at once for the same object; any other object that is not a
        // MiniPlayerViews, including null, is unequal.
        if (this == other) return true;
        if (!(other instanceof MiniPlayerViews)) return false;
        MiniPlayerViews __other = (MiniPlayerViews) other;
        // Fields are compared with the null-tolerant Intrinsics.areEqual, and the first mismatch
        // returns false without checking the rest.
        if (!Intrinsics.areEqual(this.miniPlayerCloseButton, __other.miniPlayerCloseButton)) return false;
        if (!Intrinsics.areEqual(this.miniPlayerPlayPauseButton, __other.miniPlayerPlayPauseButton)) return false;
        if (!Intrinsics.areEqual(this.miniPlayerTitle, __other.miniPlayerTitle)) return false;
        if (!Intrinsics.areEqual(this.miniPlayerProgressBar, __other.miniPlayerProgressBar)) return false;
        if (!Intrinsics.areEqual(this.loadingView, __other.loadingView)) return false;
        if (!Intrinsics.areEqual(this.controlsContainer, __other.controlsContainer)) return false;
        return true;
    }
}
