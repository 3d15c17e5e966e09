package app.common.ui;

import K.L_2;
import K.M_2;
import K.P_2;
import K.u0_2;
import K.u1_2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class KeyboardKt {
    /**
     * Reports whether the visible window frame has shrunk enough to imply an on-screen keyboard.
     * It reads false until the first global layout callback fires.
     */
    public static final boolean isKeyboardVisible(K.m_2 composer, int i) {
        composer.U(-46455559);
        if (K.p_2.H()) {
            K.p_2.Q(-46455559, i, -1, "com.example.wla.android.common.ui.isKeyboardVisible (Keyboard.kt:13)");
        }

        composer.U(-378503346);
        Object objX = composer.f();
        // The state is created only when the slot holds the empty sentinel, so recompositions
        // reuse it instead of resetting to false.
        if (objX == K.m_2.a.a()) {
            objX = u1_2.i(Boolean.FALSE, null, 2, null);
            composer.K(objX);
        }

        u0_2 KeyboardKt$isKeyboardVisible$delegate = (u0_2) objX;
        composer.J();

        final View view = (View) composer.V(AndroidCompositionLocals_androidKt.k());

        P_2.a(view, new KeyboardLayoutEffect(view, KeyboardKt$isKeyboardVisible$delegate), composer, 8);

        boolean result = (Boolean) KeyboardKt$isKeyboardVisible$delegate.getValue_2();

        if (K.p_2.H()) {
            K.p_2.P();
        }

        composer.J();
        return result;
    }

    private static final void setKeyboardVisible(u0_2 KeyboardKt$isKeyboardVisible$delegate, boolean z) {
        KeyboardKt$isKeyboardVisible$delegate.setValue(Boolean.valueOf(z));
    }

    static final class KeyboardLayoutEffect extends id.u_2 implements hd.l_2 {
        final u0_2 KeyboardKt$isKeyboardVisible$delegate;
        final View view; // view

        public KeyboardLayoutEffect(View view, u0_2 keyboardKt$isKeyboardVisible$delegate) {
            super(1);
            this.view = view;
            this.KeyboardKt$isKeyboardVisible$delegate = keyboardKt$isKeyboardVisible$delegate;
        }

        private static final void invoke_kt$lambda$1$lambda$0(View view, u0_2 KeyboardKt$isKeyboardVisible$delegate) {
            id.t_2.h(view, "$view");
            id.t_2.h(KeyboardKt$isKeyboardVisible$delegate, "$isKeyboardVisible$delegate");
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);

            int screenHeight = view.getRootView().getHeight();
            int keypadHeight = screenHeight - rect.bottom;

            // The threshold is 15% of the root height. With a 2400 px root and a visible bottom of
            // 1500, the gap is 900 > 360, so the keyboard counts as visible; a gap under 360
            // counts as hidden.
            setKeyboardVisible(KeyboardKt$isKeyboardVisible$delegate, keypadHeight > screenHeight * 0.15);
        }

        public final L_2 effect(M_2 DisposableEffect) {
            id.t_2.h(DisposableEffect, "$this$DisposableEffect");
            final ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                invoke_kt$lambda$1$lambda$0(this.view, this.KeyboardKt$isKeyboardVisible$delegate);
            };

            // The same listener instance is handed to the handle, so removal matches what was
            // added.
            view.getViewTreeObserver().addOnGlobalLayoutListener(listener);

            return new KeyboardListenerHandle(this.view, listener);
        }

        @Override
        public Object invoke(Object obj) {
            return this.effect((M_2) obj);
        }
    }
}
