/*
 * Wraps the coordinatorCompose layout, whose root is a CoordinatorLayout, holding a ComposeView
 * and a bound player overlay. inflate inflates the layout and delegates to bind. bind requires
 * both children; the overlay child is bound through PlayerOverlayBinding.bind, which checks its
 * own six views. The first missing view, at either level, stops binding with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import app.core.LayoutResIds;
import app.core.WidgetResIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorComposeBinding {
  private final CoordinatorLayout rootView;

  public final ComposeView composeView;

  /**
   * Bound from the child with id playerOverlay, not from a separate inflate, since
   * PlayerOverlayBinding only offers bind.
   */
  public final PlayerOverlayBinding videoBinding;

  private CoordinatorComposeBinding(CoordinatorLayout rootView, ComposeView composeView,
      PlayerOverlayBinding videoBinding) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.videoBinding = videoBinding;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view can be bound first in the usual way; attachToParent
    // true then adds it and requires a non-null parent.
    View root = inflater.inflate(LayoutResIds.coordinatorCompose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorComposeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of lookups decides which id is reported when several views are missing: only the
    // first absent one is named.
    missingId: {
      id = WidgetResIds.coordinatorComposeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = WidgetResIds.playerOverlay;
      View videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }
      // Any of the overlay's six required views being absent throws here, before this binding is
      // built.
      PlayerOverlayBinding videoBinding = PlayerOverlayBinding.bind(videoView);

      // The cast requires the inflated root to be a CoordinatorLayout.
      return new CoordinatorComposeBinding((CoordinatorLayout) rootView, composeView, videoBinding
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
