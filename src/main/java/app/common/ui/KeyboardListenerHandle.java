/*
 * Cleanup returned by the keyboard DisposableEffect; dispose unregisters the global layout
 * listener from the view's current ViewTreeObserver.
 */
package app.common.ui;

import androidx.compose.runtime.DisposableEffectResult;

import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardListenerHandle implements DisposableEffectResult {
    final View view; // view
    final ViewTreeObserver.OnGlobalLayoutListener listener; // listener

    public KeyboardListenerHandle(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void dispose() {
        // Requires the same listener instance that was added.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
