/*
 * Static helpers that fill in omitted default arguments for WebViewHost calls and then delegate to
 * the host. Each mask bit marks an argument the caller left out, and a non-null thiz makes the
 * helper refuse the call.
 */
package app.webview;

import kotlin.Unit;

import com.ixlator.wla.android.common.killswitch.AppVersionKillSwitch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.push.DeviceRegistrar;
import web.session.CreatorCookieStore;
import app.useragent.UserAgentProvider;

import kotlinx.coroutines.flow.StateFlow;

public abstract class WebViewDefaults {

    /**
     * Default result callback for evaluateJavascript; the result is ignored.
     */
    static final class IgnoreStringConsumer extends Lambda implements Function1 {
        /**
         * Stateless, so this one shared instance serves every call that omits a result callback.
         */
        public static final IgnoreStringConsumer INSTANCE = new IgnoreStringConsumer();

        public void ignore(String it) {
        }

        @Override
        public Object invoke(Object result) {
            this.ignore((String) result);
            // invoke must return a value, so Unit.INSTANCE is returned.
            return Unit.INSTANCE;
        }

        IgnoreStringConsumer() {
            // Arity 1 tells the Lambda base class that this function takes one argument.
            super(1);
        }
    }

    public static void initWebView(WebViewHost host,
      androidx.appcompat.app.AppCompatActivity hostingAppCompatActivity,
      WebViewComponent.Params params,
      DeviceRegistrar deviceRegistrar,
      CreatorCookieStore cookieStore,
      UserAgentProvider userAgentProvider,
      Function2 onMediaEvent,
      WebViewViews views,
      androidx.lifecycle.Lifecycle lifecycleOwner,
      AppVersionKillSwitch killSwitch,
      WebViewListener listener,
    StateFlow mediaServiceStateFlow,
     Function1 onWebViewInitialized ,int mask, Object thiz
    ) {
        // Bits count arguments after host from zero. 0x200 is 1<<9, and listener is argument 9
        // (activity is 0), so only that bit clears it.
        if ((mask & 0x00000200) != 0) { // listener omitted, defaults to null
            listener = null;
        }
        // 0x800 is 1<<11, and onWebViewInitialized is argument 11. The arguments at 1<<10 and
        // below are passed through unchanged whatever the mask.
        if ((mask & 0x00000800) != 0) { // onWebViewInitialized omitted, defaults to null
            onWebViewInitialized = null;
        }
        // A non-null thiz marks a super call, which these helpers reject instead of dispatching.
        if (thiz != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initWebView");
        }

        host.initWebView(hostingAppCompatActivity,
                params,
                deviceRegistrar,
                cookieStore,
                userAgentProvider,
                onMediaEvent,
                views,
                lifecycleOwner,
                killSwitch,
                listener,
                mediaServiceStateFlow,
                onWebViewInitialized);
    }

    public static void evaluateJavascript(WebViewHost host,
      String script, Function1 onResult, int mask, Object thiz) {
        if (thiz != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: evaluateJavascript");
        }
        // Bit 2 is 1<<1, the onResult argument. When it is set, the no-op consumer replaces the
        // caller's value, so the script result is discarded.
        host.evaluateJavascript(script, (mask & 2) != 0 ? IgnoreStringConsumer.INSTANCE : onResult);
    }
}
