/*
 * Gets WebViewViews from a ViewsContainer through the module's provideWebViewViews. A null result
 * throws a NullPointerException.
 */
package app.di;

import app.mediapost.ViewsContainer;
import app.webview.WebViewViews;

public abstract class MediaSourceProvider implements dagger.internal.Provider {
    public static WebViewViews provideMediaSource(PlayerUiModule module, ViewsContainer views) {
        return (WebViewViews) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideWebViewViews(views));
    }
}
