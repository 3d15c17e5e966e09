package app.video;

import app.util.WindowKt;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import hd.a_2;
import id.t_2;

public final class FullScreenDialog extends Dialog {
    private a_2 backPressedHandler;

    public FullScreenDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        t_2.h(context, "context");
        backPressedHandler = NoOpBackPressedHandler.instance;
    }

    public final void setBackPressedHandler(a_2 sender) {
        t_2.h(sender, "<set-?>");
        backPressedHandler = sender;
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so Back only runs the handler and never dismisses the dialog
        // itself.
        backPressedHandler.d();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // The window is kept non-focusable while the system bars are hidden and made focusable
            // again only afterwards. Keep this order.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            WindowKt.hideSystemBars(window);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
