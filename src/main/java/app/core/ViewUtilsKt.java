/*
 * Combines View.getLocationOnScreen with the view's width and height; before layout the size is
 * zero, which gives an empty Rect.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

public abstract class ViewUtilsKt {
    // Returns the view's bounds in screen coordinates.
    public static final Rect getScreenBounds(View view) {
        int[] location = {0, 0};
        view.getLocationOnScreen(location);
        // A 100x40 view at screen (20, 300) gives Rect(20, 300, 120, 340).
        return new Rect(location[0], location[1], view.getWidth() + location[0], view.getHeight() + location[1]);
    }
}
