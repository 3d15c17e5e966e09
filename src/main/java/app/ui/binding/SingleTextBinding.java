/*
 * Wraps the singleText layout, a LinearLayout holding one required TextView. inflate inflates the
 * layout and binds it; bind throws a NullPointerException naming the id if the TextView is absent.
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

public final class SingleTextBinding {
  private final LinearLayout rootView;

  /**
   * Found under the id WidgetResIds.singleText, the same name as the layout's own resource
   * constant but from the widget id set.
   */
  public final TextView textView;

  private SingleTextBinding(LinearLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, the inflater still takes layout params from parent; attachToParent true
    // adds the view afterward and needs a non-null parent.
    View root = inflater.inflate(LayoutResIds.singleText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = WidgetResIds.singleText;
      // A view with this id that is not a TextView throws ClassCastException here rather than
      // returning null.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new SingleTextBinding((LinearLayout) rootView, textView);
    }
    // Only reachable through the break above, so the message always names the singleText id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
