package app.webview;

import android.os.Bundle;

import com.ixlator.wla.android.common.killswitch.AppVersionKillSwitch;

import hd.l_2;
import hd.p_2;

import java.util.Collection;

import app.push.DeviceRegistrar;
import web.session.CreatorCookieStore;
import app.useragent.UserAgentProvider;

import wd.D_2;
import wd.N_2;

/**
 * Through WebViewDefaults, listener and onWebViewInitialized may arrive as null, so
 * implementations must accept both as null.
 */
public interface WebViewHost {

    /**
     * Initialize the WebView with the given configuration and listener.
     *
     * @param activity the hosting activity
     * @param listener optional listener to receive onPageStarted, onUrlChanged, onPageFinished...
     *                 events
     */
    public void initWebView(
      androidx.appcompat.app.c_2 activity,
      WebViewSetup.Params params,
      DeviceRegistrar deviceRegistrar,
      CreatorCookieStore cookieStore,
      UserAgentProvider userAgentProvider,
      p_2 onMediaEvent,
      WebViewViews views,
      androidx.lifecycle.m_2 lifecycleOwner,
      AppVersionKillSwitch killSwitch,
      WebViewListener listener,
      N_2 mediaServiceViewEvent,
      l_2 onWebViewInitialized
    );

    public D_2 getLoadState();

    public D_2 getWebState();

    boolean isReady();

    public void reload();

    /**
     * Loads the given [url] in the WebView.
     */
    public void loadUrl(String url);
    public boolean canGoBack();

    public void goBack();

    public boolean handleUrl(String url);

    /**
     * Evaluates the given [js] string on the hosted WebView.
     */
    public void evaluateJavascript(String js, l_2 onResult);

    /**
     * Adds a JavaScript Interface.
     */
    public void addJsInterface(Object interf, String objectName);

    public void setRefreshEnabled(boolean isEnabled);

    public void restoreState(Bundle bundle);

    public boolean removeItems(Collection items);
}
