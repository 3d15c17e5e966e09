package app.di;

import app.mediapost.ViewsContainer;
import app.webview.WebViewViews;

public abstract class MediaSourceProvider implements Ab.d_2 {
    public static WebViewViews provideMediaSource(PlayerUiModule module, ViewsContainer views) {
        // Derives WebViewViews from the shared ViewsContainer through provideWebViewViews.
        return (WebViewViews) Ab.c_2.d(module.provideWebViewViews(views));
    }
}
