/*
 * Binds an already inflated video player layout whose root is a ConstraintLayout; it has no
 * inflate methods. It is reached through CastControlsBinding.bind on the child with id
 * videoPlayer. bind looks up seventeen required views in a fixed order, then binds the nested
 * webRefresh child through WebRefreshBinding.bind, and builds the instance only after all eighteen
 * steps succeed. The first lookup that returns null ends binding with a NullPointerException
 * naming that id. Several ids, such as audioPlayerView and doubleTapPlayerView, are shared with
 * PlayerOverlayBinding, so both layouts must keep views under those ids.
 */
package app.ui.binding;

import app.core.WidgetResIds;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlator.wla.android.common.ui.xml.RegularTextView;
import com.ixlator.wla.android.common.ui.xml.StyledIconButton;
import com.ixlator.wla.android.video.doubleTap.AudioStyledPlayerView;
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapOverlay;
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView;
import com.ixlator.wla.android.video.overlay.CustomWebView;
import com.ixlator.wla.android.video.views.MiniPlayerProgressBar;
import com.ixlator.wla.android.video.views.ResizableMediaContainer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

public final class VideoPlayerBinding {
  /**
   * The outer root of the player layout, separate from the constraintLayout field, which is a
   * ConstraintLayout found among its children.
   */
  private final ConstraintLayout rootView;

  public final AudioStyledPlayerView audioPlayerView;

  public final CustomDoubleTapOverlay doubleTapOverlay;

  public final AppCompatImageButton button;

  /**
   * Found under playerFrameLayout; overlayContainer is a second FrameLayout under its own id.
   */
  public final FrameLayout frameLayout;

  public final ImageView imageView;

  /**
   * Typed as plain View, so any view class with id view passes the lookup.
   */
  public final View view;

  public final FrameLayout overlayContainer;

  /**
   * A CustomWebView under customWebView, distinct from refreshBinding.webView, which is found
   * inside the nested web-refresh layout.
   */
  public final CustomWebView webView;

  /**
   * iconButton and closeButton share the StyledIconButton type and differ only by the ids they are
   * looked up with.
   */
  public final StyledIconButton iconButton;

  public final ConstraintLayout constraintLayout;

  /**
   * A plain ProgressBar under playerProgressBar, separate from miniProgressBar, which is a
   * MiniPlayerProgressBar.
   */
  public final ProgressBar progressBar;

  public final StyledIconButton closeButton;

  public final MiniPlayerProgressBar miniProgressBar;

  public final RegularTextView textView;

  public final ResizableMediaContainer mediaContainer;

  public final AspectRatioFrameLayout aspectRatioLayout;

  public final CustomDoubleTapPlayerView doubleTapPlayerView;

  /**
   * Bound from the child with id webRefresh, so its four views sit inside that included layout.
   */
  public final WebRefreshBinding refreshBinding;

  /**
   * The parameter order mirrors bind's call; pairs of one type (two FrameLayouts, two
   * StyledIconButtons, and the root with constraintLayout) would compile even if swapped, so edits
   * here must keep both lists aligned.
   */
  private VideoPlayerBinding(ConstraintLayout rootView, AudioStyledPlayerView audioPlayerView,
      CustomDoubleTapOverlay doubleTapOverlay, AppCompatImageButton button, FrameLayout frameLayout,
      ImageView imageView, View view, FrameLayout overlayContainer, CustomWebView webView,
      StyledIconButton iconButton, ConstraintLayout constraintLayout, ProgressBar progressBar,
      StyledIconButton closeButton, MiniPlayerProgressBar miniProgressBar, RegularTextView textView,
      ResizableMediaContainer mediaContainer, AspectRatioFrameLayout aspectRatioLayout,
      CustomDoubleTapPlayerView doubleTapPlayerView, WebRefreshBinding refreshBinding) {
    this.rootView = rootView;
    this.audioPlayerView = audioPlayerView;
    this.doubleTapOverlay = doubleTapOverlay;
    this.button = button;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.view = view;
    this.overlayContainer = overlayContainer;
    this.webView = webView;
    this.iconButton = iconButton;
    this.constraintLayout = constraintLayout;
    this.progressBar = progressBar;
    this.closeButton = closeButton;
    this.miniProgressBar = miniProgressBar;
    this.textView = textView;
    this.mediaContainer = mediaContainer;
    this.aspectRatioLayout = aspectRatioLayout;
    this.doubleTapPlayerView = doubleTapPlayerView;
    this.refreshBinding = refreshBinding;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the player layout's root: every lookup searches below it, and the final cast
   * needs a ConstraintLayout.
   */
  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before searching, so after a break id names exactly the view that was
    // missing, e.g. an absent closeButton leaves id equal to WidgetResIds.closeButton.
    missingId: {
      id = WidgetResIds.audioPlayerView;
      // findChildViewById casts its result to the declared type, so a view with the right id but
      // the wrong class throws ClassCastException instead of returning null.
      AudioStyledPlayerView audioPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerView == null) {
        break missingId;
      }

      id = WidgetResIds.doubleTapOverlay;
      CustomDoubleTapOverlay doubleTapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (doubleTapOverlay == null) {
        break missingId;
      }

      id = WidgetResIds.imageButton;
      AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = WidgetResIds.playerFrameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = WidgetResIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = WidgetResIds.view;
      // No class check happens here beyond View, so this step fails only when no view has the id.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = WidgetResIds.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = WidgetResIds.customWebView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = WidgetResIds.iconButton;
      StyledIconButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = WidgetResIds.constraintLayout;
      // Looked up as a child of rootView, so this is a different ConstraintLayout from the root
      // passed to the constructor.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = WidgetResIds.playerProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = WidgetResIds.closeButton;
      StyledIconButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = WidgetResIds.miniProgressBar;
      MiniPlayerProgressBar miniProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (miniProgressBar == null) {
        break missingId;
      }

      id = WidgetResIds.regularTextView;
      RegularTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = WidgetResIds.mediaContainer;
      ResizableMediaContainer mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = WidgetResIds.aspectRatioLayout;
      // Same id as in PlayerOverlayBinding; each binding searches only under its own root, so the
      // two layouts do not clash.
      AspectRatioFrameLayout aspectRatioLayout = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioLayout == null) {
        break missingId;
      }

      id = WidgetResIds.doubleTapPlayerView;
      CustomDoubleTapPlayerView doubleTapPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (doubleTapPlayerView == null) {
        break missingId;
      }

      id = WidgetResIds.webRefresh;
      View refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }
      // Runs after all seventeen direct lookups, so a view missing inside the web-refresh layout
      // is reported only when every view above was found.
      WebRefreshBinding refreshBinding = WebRefreshBinding.bind(refreshView);

      // Nineteen arguments in constructor order; keep this call and the constructor signature
      // aligned when adding or removing a view.
      return new VideoPlayerBinding((ConstraintLayout) rootView, audioPlayerView, doubleTapOverlay,
          button, frameLayout, imageView, view, overlayContainer, webView, iconButton,
          constraintLayout, progressBar, closeButton, miniProgressBar, textView, mediaContainer,
          aspectRatioLayout, doubleTapPlayerView, refreshBinding);
    }
    // Reached only through a break, so id is always a looked-up id that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
