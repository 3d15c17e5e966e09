/*
 * Binds an already inflated web-refresh layout whose root is a ConstraintLayout; it has no inflate
 * methods. CastControlsBinding, ConstraintFrameBinding, FrameProgressBinding and
 * VideoPlayerBinding each reach it through WebRefreshBinding.bind on a child with id webRefresh.
 * bind requires a ComposeView, a SwipeRefreshLayout, a RelativeLayout and a WebView, checked in
 * that order. A missing view throws a NullPointerException naming its id, and that exception
 * passes up through the calling binding.
 */
package app.ui.binding;

import app.core.WidgetResIds;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

public final class WebRefreshBinding {
  private final ConstraintLayout rootView;

  /**
   * Found under webComposeView, an id distinct from the ComposeView ids of the other bindings.
   */
  public final ComposeView composeView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final RelativeLayout relativeLayout;

  /**
   * A plain WebView under id webView, not the CustomWebView held by VideoPlayerBinding.
   */
  public final WebView webView;

  private WebRefreshBinding(ConstraintLayout rootView, ComposeView composeView,
      SwipeRefreshLayout swipeRefreshLayout, RelativeLayout relativeLayout, WebView webView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.relativeLayout = relativeLayout;
    this.webView = webView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the included layout's own root; the lookups search below it, and the cast at
   * the end needs a ConstraintLayout.
   */
  @NonNull
  public static WebRefreshBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the current step, so a break reports the first missing view, e.g. webComposeView
    // when the ComposeView is absent.
    missingId: {
      id = WidgetResIds.webComposeView;
      // A view with this id but another class causes ClassCastException here, since the generic
      // lookup casts on assignment.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = WidgetResIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = WidgetResIds.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = WidgetResIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the web-refresh root to be a ConstraintLayout; any other root class
      // throws before the binding exists.
      return new WebRefreshBinding((ConstraintLayout) rootView, composeView, swipeRefreshLayout,
          relativeLayout, webView);
    }
    // The NullPointerException raised here propagates unchanged out of each outer bind that called
    // this one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
