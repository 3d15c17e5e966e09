/*
 * Wraps the constraintFrame layout, whose root is a ConstraintLayout. It exposes a FrameLayout
 * content area and a bound web-refresh sub-layout. inflate inflates the layout and delegates to
 * bind, which requires both children and throws naming the first one it cannot find.
 */
package app.ui.binding;

import app.core.LayoutResIds;
import app.core.WidgetResIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ConstraintFrameBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout contentLayout;

  /**
   * Comes from WebRefreshBinding.bind on the child with id webRefresh, so its views live inside
   * that included layout.
   */
  public final WebRefreshBinding webBinding;

  private ConstraintFrameBinding(ConstraintLayout rootView, FrameLayout contentLayout,
      WebRefreshBinding webBinding) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.webBinding = webBinding;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens on the next line, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutResIds.constraintFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintFrameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so a break carries exactly the view that
    // was missing to the message below.
    missingId: {
      id = WidgetResIds.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = WidgetResIds.webRefresh;
      View webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // A child missing inside the web-refresh layout throws from that nested bind with its own
      // id, not from this method.
      WebRefreshBinding webBinding = WebRefreshBinding.bind(webView);

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ConstraintFrameBinding((ConstraintLayout) rootView, contentLayout, webBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
