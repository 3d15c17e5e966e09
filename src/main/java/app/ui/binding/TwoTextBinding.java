/*
 * Wraps the twoText layout, a LinearLayout holding two required TextViews. inflate inflates the
 * layout and delegates to bind. bind checks firstText, then secondText, and throws naming the
 * first id it cannot find.
 */
package app.ui.binding;

import app.core.LayoutResIds;
import app.core.WidgetResIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class TwoTextBinding {
  private final LinearLayout rootView;

  /**
   * Matched by id firstText; the two text fields share a type, so only their ids tell them apart.
   */
  public final TextView firstTextView;

  public final TextView secondTextView;

  private TwoTextBinding(LinearLayout rootView, TextView firstTextView, TextView secondTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps layout params from parent without adding the view;
    // the addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutResIds.twoText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because firstText is checked first, a layout missing both views reports only firstText.
    missingId: {
      id = WidgetResIds.firstText;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = WidgetResIds.secondText;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // Both TextViews are one type, so swapping these two arguments would compile and silently
      // exchange the fields.
      return new TwoTextBinding((LinearLayout) rootView, firstTextView, secondTextView);
    }
    // getResourceName converts the id left by the failing step into its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
