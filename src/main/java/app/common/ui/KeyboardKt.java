/*
 * Reports as Compose state whether the soft keyboard appears open, by comparing the window's
 * visible frame with the root view's height. isKeyboardVisible remembers a boolean state. Through
 * a DisposableEffect keyed on the current View, it registers a global layout listener that
 * recomputes the flag on every layout pass. The returned KeyboardListenerHandle removes that
 * listener when the effect leaves composition or the view changes.
 */
package app.common.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class KeyboardKt {
    public static final boolean isKeyboardVisible(Composer composer, int i) {
        composer.startReplaceGroup(-46455559);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-46455559, i, -1, "com.example.wla.android.common.ui.isKeyboardVisible (Keyboard.kt:13)");
        }

        composer.startReplaceGroup(-378503346);
        // The state is created once with the value false and reused from the slot table on later
        // recompositions, so the flag persists until the listener updates it.
        Object objX = composer.rememberedValue();
        if (objX == Composer.Companion.getEmpty()) {
            objX = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(objX);
        }

        MutableState KeyboardKt$isKeyboardVisible$delegate = (MutableState) objX;
        composer.endReplaceGroup();

        final View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());

        EffectsKt.DisposableEffect(view, new KeyboardLayoutEffect(view, KeyboardKt$isKeyboardVisible$delegate), composer, 8);

        // Reading the state here subscribes the calling scope, so a change made by the listener
        // recomposes the caller with the new value.
        boolean result = (Boolean) KeyboardKt$isKeyboardVisible$delegate.getValue();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceGroup();
        return result;
    }

    private static final void setKeyboardVisible(MutableState KeyboardKt$isKeyboardVisible$delegate, boolean z) {
        KeyboardKt$isKeyboardVisible$delegate.setValue(Boolean.valueOf(z));
    }

    static final class KeyboardLayoutEffect extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        final MutableState KeyboardKt$isKeyboardVisible$delegate;
        final View view; // view

        public KeyboardLayoutEffect(View view, MutableState keyboardKt$isKeyboardVisible$delegate) {
            super(1);
            this.view = view;
            this.KeyboardKt$isKeyboardVisible$delegate = keyboardKt$isKeyboardVisible$delegate;
        }

        /**
         * The keyboard counts as visible when the height hidden below the visible frame exceeds
         * 15% of the root view's height. With a root of 2000 px and a frame bottom of 1200, 800 >
         * 300 gives visible. A 100 px bottom bar gives 100 < 300, so hidden.
         */
        private static final void invoke_kt$lambda$1$lambda$0(View view, MutableState KeyboardKt$isKeyboardVisible$delegate) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(KeyboardKt$isKeyboardVisible$delegate, "$isKeyboardVisible$delegate");
            Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);

            int screenHeight = view.getRootView().getHeight();
            int keypadHeight = screenHeight - rect.bottom;

            setKeyboardVisible(KeyboardKt$isKeyboardVisible$delegate, keypadHeight > screenHeight * 0.15);
        }

        public final DisposableEffectResult effect(DisposableEffectScope DisposableEffect) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(DisposableEffect, "$this$DisposableEffect");
            // Kept in a local because removal needs this exact listener object.
            final ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                invoke_kt$lambda$1$lambda$0(this.view, this.KeyboardKt$isKeyboardVisible$delegate);
            };

            view.getViewTreeObserver().addOnGlobalLayoutListener(listener);

            return new KeyboardListenerHandle(this.view, listener);
        }

        @Override
        public Object invoke(Object obj) {
            return this.effect((DisposableEffectScope) obj);
        }
    }
}
