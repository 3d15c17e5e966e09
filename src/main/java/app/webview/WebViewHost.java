package app.webview;

import android.os.Bundle;

import com.ixlator.wla.android.common.killswitch.AppVersionKillSwitch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Collection;

import app.push.DeviceRegistrar;
import web.session.CreatorCookieStore;
import app.useragent.UserAgentProvider;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Through WebViewDefaults, listener and onWebViewInitialized may arrive as null, so
 * implementations must accept both as null.
 */
public interface WebViewHost {

    /**
     * Initialize the WebView with the given configuration and listener.
     *
     * @param activity the hosting activity
     * @param listener optional listener to receive onMediaClicked, onOpenDownloads, onMediaLongClicked...
     *                 events
     */
    public void initWebView(
      androidx.appcompat.app.AppCompatActivity activity,
      WebViewComponent.Params params,
      DeviceRegistrar deviceRegistrar,
      CreatorCookieStore cookieStore,
      UserAgentProvider userAgentProvider,
      Function2<String, String, Boolean> onMediaEvent,
      WebViewViews views,
      androidx.lifecycle.Lifecycle lifecycleOwner,
      AppVersionKillSwitch killSwitch,
      WebViewListener listener,
      StateFlow<Boolean> mediaServiceViewEvent,
      Function1<java.util.Map<String, String>, kotlin.Unit> onWebViewInitialized
    );

    public SharedFlow<InputFocused> getLoadState();

    public SharedFlow<String> getWebState();

    boolean isReady();

    public void reload();

    /**
     * Loads the given [url] in the WebView.
     */
    public void loadUrl(String url);
    public boolean canGoBack();

    public void goBack();

    public boolean injectScript(String script);

    /**
     * Evaluates the given [js] string on the hosted WebView.
     */
    public void evaluateJavascript(String js, Function1<String, kotlin.Unit> onResult);

    /**
     * Adds a JavaScript Interface.
     */
    public void addJsInterface(Object interf, String objectName);

    public void setRefreshEnabled(boolean isEnabled);

    public void saveState(Bundle bundle);

    public boolean injectScripts(Collection<String> scripts);
}
