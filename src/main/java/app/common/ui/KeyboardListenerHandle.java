package app.common.ui;

import K.L_2;

import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardListenerHandle implements L_2 {
    final View view; // view
    final ViewTreeObserver.OnGlobalLayoutListener listener; // listener

    public KeyboardListenerHandle(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.view = view;
        this.listener = listener;
    }

    /**
     * Removes the exact listener instance that KeyboardLayoutEffect.effect registered, so no other
     * listener is detached.
     */
    @Override
    public void a() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
