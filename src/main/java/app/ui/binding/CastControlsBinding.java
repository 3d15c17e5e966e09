/*
 * Wraps the castControls layout, whose root is a LinearLayout, in typed view references. Both
 * inflate overloads inflate that layout and hand the root to bind. bind looks up each required
 * child by id and binds the player and web-refresh sub-layouts through their own bind methods.
 * Fields are set only in the private constructor, which bind calls only after every lookup has
 * succeeded, so an instance never holds a missing view.
 */
package app.ui.binding;

import app.core.LayoutResIds;
import app.core.WidgetResIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBindings;

public final class CastControlsBinding {
  private final LinearLayout rootView;

  /**
   * Bound from the child with id videoPlayer, so it reaches into that included layout's views.
   */
  public final VideoPlayerBinding playerBinding;

  public final ComposeView topComposeView;

  public final ComposeView bottomComposeView;

  public final MediaRouteButton castButton;

  public final WebRefreshBinding webBinding;

  private CastControlsBinding(LinearLayout rootView, VideoPlayerBinding playerBinding,
      ComposeView topComposeView, ComposeView bottomComposeView, MediaRouteButton castButton,
      WebRefreshBinding webBinding) {
    this.rootView = rootView;
    this.playerBinding = playerBinding;
    this.topComposeView = topComposeView;
    this.bottomComposeView = bottomComposeView;
    this.castButton = castButton;
    this.webBinding = webBinding;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching; attachToParent true then adds the view by hand and needs a non-null
    // parent.
    View root = inflater.inflate(LayoutResIds.castControls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastControlsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes its id into id before searching, so after a break id names the view that
    // was not found, e.g. a missing castButton leaves id equal to WidgetResIds.castButton.
    missingId: {
      id = WidgetResIds.videoPlayer;
      View playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      // The nested bind runs at once and throws with its own missing child's id, so a fault inside
      // the player layout surfaces before topComposeView is even looked up.
      VideoPlayerBinding playerBinding = VideoPlayerBinding.bind(playerView);

      id = WidgetResIds.topComposeView;
      // findChildViewById is generic, so a view with this id but another class fails with
      // ClassCastException here rather than returning null.
      ComposeView topComposeView = ViewBindings.findChildViewById(rootView, id);
      if (topComposeView == null) {
        break missingId;
      }

      id = WidgetResIds.bottomComposeView;
      ComposeView bottomComposeView = ViewBindings.findChildViewById(rootView, id);
      if (bottomComposeView == null) {
        break missingId;
      }

      id = WidgetResIds.castButton;
      MediaRouteButton castButton = ViewBindings.findChildViewById(rootView, id);
      if (castButton == null) {
        break missingId;
      }

      id = WidgetResIds.webRefresh;
      View webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      WebRefreshBinding webBinding = WebRefreshBinding.bind(webView);

      // The root of castControls must be a LinearLayout; any other root class makes this cast
      // throw.
      return new CastControlsBinding((LinearLayout) rootView, playerBinding, topComposeView,
          bottomComposeView, castButton, webBinding);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
