/*
 * Presents a black fullscreen dialog without a title bar whose back key runs a replaceable
 * callback. That callback starts as the shared NoOpBackPressedHandler. Each onStart hides the
 * system bars and keeps the screen on while the dialog shows.
 */
package app.video;

import app.util.WindowKt;

import androidx.activity.ComponentDialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FullScreenDialog extends ComponentDialog {
    private Function0 backPressedHandler;

    public FullScreenDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Intrinsics.checkNotNullParameter(context, "context");
        backPressedHandler = NoOpBackPressedHandler.instance;
    }

    public final void setBackPressedHandler(Function0 sender) {
        Intrinsics.checkNotNullParameter(sender, "<set-?>");
        backPressedHandler = sender;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never dismisses the dialog by itself; with the
        // default handler it does nothing at all.
        backPressedHandler.invoke();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // The bars are hidden while the window is not focusable. The flag is cleared right
            // after, because a window that is not focusable would receive no key or back input.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            WindowKt.hideSystemBars(window);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
