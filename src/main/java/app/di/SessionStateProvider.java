/*
 * Builds a SwipeRefreshController from the WebViewViews, overlay controller and scope through the
 * module's createWebViewController. Dagger's checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package app.di;

import app.mediapost.PlayerOverlayController;
import app.mediapost.SwipeRefreshController;
import app.webview.WebViewViews;

import kotlinx.coroutines.CoroutineScope;

public abstract class SessionStateProvider implements dagger.internal.Provider {
    public static SwipeRefreshController provideSessionState(PlayerUiModule module, WebViewViews webViews, PlayerOverlayController overlayController, CoroutineScope scope) {
        return (SwipeRefreshController) dagger.internal.Preconditions.checkNotNullFromProvides(module.createWebViewController(webViews, overlayController, scope));
    }
}
