/*
 * Binds an already inflated player overlay whose root is a ConstraintLayout; it has no inflate
 * methods. It is reached through CoordinatorComposeBinding.bind on the child with id
 * playerOverlay. bind looks up six required children in a fixed order and builds the instance only
 * when all are found. Otherwise it throws a NullPointerException naming the first id that was
 * absent. Four of its ids (audioPlayerView, doubleTapOverlay, aspectRatioLayout,
 * doubleTapPlayerView) are also used by VideoPlayerBinding, so views with those ids are expected
 * in both layouts.
 */
package app.ui.binding;

import app.core.WidgetResIds;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlator.wla.android.video.doubleTap.AudioStyledPlayerView;
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapOverlay;
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

public final class PlayerOverlayBinding {
  /**
   * Held privately and exposed through getRoot with its ConstraintLayout type.
   */
  private final ConstraintLayout rootView;

  public final AudioStyledPlayerView audioPlayerView;

  public final CustomDoubleTapOverlay doubleTapOverlay;

  public final ComposeView composeView;

  public final FrameLayout frameLayout;

  public final AspectRatioFrameLayout aspectRatioLayout;

  public final CustomDoubleTapPlayerView doubleTapPlayerView;

  private PlayerOverlayBinding(ConstraintLayout rootView, AudioStyledPlayerView audioPlayerView,
      CustomDoubleTapOverlay doubleTapOverlay, ComposeView composeView, FrameLayout frameLayout,
      AspectRatioFrameLayout aspectRatioLayout, CustomDoubleTapPlayerView doubleTapPlayerView) {
    this.rootView = rootView;
    this.audioPlayerView = audioPlayerView;
    this.doubleTapOverlay = doubleTapOverlay;
    this.composeView = composeView;
    this.frameLayout = frameLayout;
    this.aspectRatioLayout = aspectRatioLayout;
    this.doubleTapPlayerView = doubleTapPlayerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the overlay's own root view: the lookups search below it, and the final cast
   * needs a ConstraintLayout.
   */
  @NonNull
  public static PlayerOverlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // After a break, id holds the id of the lookup that returned null; the steps run top to
    // bottom, so the earliest missing view wins.
    missingId: {
      id = WidgetResIds.audioPlayerView;
      // findChildViewById casts to the declared type, so a view with this id of a different class
      // fails with ClassCastException instead of null.
      AudioStyledPlayerView audioPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerView == null) {
        break missingId;
      }

      id = WidgetResIds.doubleTapOverlay;
      CustomDoubleTapOverlay doubleTapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (doubleTapOverlay == null) {
        break missingId;
      }

      id = WidgetResIds.overlayComposeView;
      // Uses overlayComposeView, an id distinct from the other layouts' ComposeView ids, so
      // changing it here must match the overlay layout.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = WidgetResIds.overlayFrameLayout;
      // Uses overlayFrameLayout, not the player's playerFrameLayout, although both are
      // FrameLayouts.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = WidgetResIds.aspectRatioLayout;
      AspectRatioFrameLayout aspectRatioLayout = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioLayout == null) {
        break missingId;
      }

      id = WidgetResIds.doubleTapPlayerView;
      CustomDoubleTapPlayerView doubleTapPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (doubleTapPlayerView == null) {
        break missingId;
      }

      // The constructor takes views in this exact order; swapping arguments of different types
      // fails to compile, but adding two views of one type would not be caught.
      return new PlayerOverlayBinding((ConstraintLayout) rootView, audioPlayerView, doubleTapOverlay,
          composeView, frameLayout, aspectRatioLayout, doubleTapPlayerView);
    }
    // Reached only through a break, so id is always the missing view's id; getResourceName gives
    // the readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
