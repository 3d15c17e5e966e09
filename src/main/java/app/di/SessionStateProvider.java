package app.di;

import app.mediapost.PlayerOverlayController;
import app.mediapost.SwipeRefreshController;
import app.webview.WebViewViews;

import td.O_2;

public abstract class SessionStateProvider implements Ab.d_2 {
    public static SwipeRefreshController provideSessionState(PlayerUiModule module, WebViewViews webViews, PlayerOverlayController overlayController, O_2 scope) {
        // createWebViewController builds the SwipeRefreshController from the web views, overlay
        // controller and scope.
        return (SwipeRefreshController) Ab.c_2.d(module.createWebViewController(webViews, overlayController, scope));
    }
}
