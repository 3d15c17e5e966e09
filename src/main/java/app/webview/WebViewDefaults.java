package app.webview;

import Uc.F_2;

import com.ixlator.wla.android.common.killswitch.AppVersionKillSwitch;

import hd.l_2;
import hd.p_2;

import id.u_2;

import app.push.DeviceRegistrar;
import web.session.CreatorCookieStore;
import app.useragent.UserAgentProvider;

import wd.N_2;

/**
 * Static bridges that apply default arguments to WebViewHost calls, chosen by bits in mask.
 */
public abstract class WebViewDefaults {

    /**
     * Default result callback for evaluateJavascript; the result is ignored.
     */
    static final class IgnoreStringConsumer extends u_2 implements l_2 {
        public static final IgnoreStringConsumer INSTANCE = new IgnoreStringConsumer();

        /**
         * Left empty on purpose, so the script result is dropped.
         */
        public void ignore(String it) {
        }

        @Override
        public Object invoke(Object result) {
            this.ignore((String) result);
            // invoke must return a value, so F_2.a is returned.
            return F_2.a;
        }

        IgnoreStringConsumer() {
            // The arity of 1 matches the single argument that invoke takes.
            super(1);
        }
    }

    /**
     * Only bits 0x200 and 0x800 are checked here; every other argument is passed through as given.
     */
    public static void initWebView(WebViewHost host,
      androidx.appcompat.app.c_2 hostingAppCompatActivity,
      WebViewSetup.Params params,
      DeviceRegistrar deviceRegistrar,
      CreatorCookieStore cookieStore,
      UserAgentProvider userAgentProvider,
      p_2 onMediaEvent,
      WebViewViews views,
      androidx.lifecycle.m_2 lifecycleOwner,
      AppVersionKillSwitch killSwitch,
      WebViewListener listener,
    N_2 mediaServiceStateFlow,
     l_2 onWebViewInitialized ,int mask, Object thiz
    ) {
        if ((mask & 0x00000200) != 0) { // listener omitted, defaults to null
            listener = null;
        }
        if ((mask & 0x00000800) != 0) { // onWebViewInitialized omitted, defaults to null
            onWebViewInitialized = null;
        }
        // A non-null thiz marks a super call, where default arguments cannot be applied, so the
        // call fails.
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
      String script, l_2 onResult, int mask, Object thiz) {
        if (thiz != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: evaluateJavascript");
        }
        // Bit 2 means onResult was omitted, and the no-op consumer takes its place.
        host.evaluateJavascript(script, (mask & 2) != 0 ? IgnoreStringConsumer.INSTANCE : onResult);
    }
}
