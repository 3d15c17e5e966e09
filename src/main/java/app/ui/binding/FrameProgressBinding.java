/*
 * Wraps the frameProgress layout, whose root is a FrameLayout, holding a ProgressBar and a bound
 * web-refresh sub-layout. inflate inflates it and delegates to bind. bind checks the progress bar
 * first, then the webRefresh child, and binds that child through WebRefreshBinding.bind before
 * building the instance.
 */
package app.ui.binding;

import app.core.LayoutResIds;
import app.core.WidgetResIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class FrameProgressBinding {
  private final FrameLayout rootView;

  public final ProgressBar progressBar;

  /**
   * Built from the child with id webRefresh, so its fields point at views inside that included
   * layout.
   */
  public final WebRefreshBinding contentBinding;

  private FrameProgressBinding(FrameLayout rootView, ProgressBar progressBar,
      WebRefreshBinding contentBinding) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.contentBinding = contentBinding;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the manual addView below needs it to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutResIds.frameProgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Setting id before each lookup lets a single exit path report whichever view was missing.
    missingId: {
      id = WidgetResIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = WidgetResIds.webRefresh;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The nested bind throws with its own child's id when one of its four views is missing.
      WebRefreshBinding contentBinding = WebRefreshBinding.bind(contentView);

      // The cast requires the frameProgress root to be a FrameLayout.
      return new FrameProgressBinding((FrameLayout) rootView, progressBar, contentBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
