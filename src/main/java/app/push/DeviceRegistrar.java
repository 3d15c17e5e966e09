/*
 * Gets the Firebase Cloud Messaging token for a WebView and passes it to the loaded page.
 * attachTokenListener requests the token asynchronously. On completion, onTokenReceived either
 * logs the failure or, for a non-null token, calls sendTokenToWeb. That method builds device info,
 * stores the token as a cookie for the page's current URL, records it with the analytics logger,
 * and then evaluates the registration script in the WebView.
 */
package app.push;

import analytics.events.FirebaseLogger;

import android.util.Log;
import android.webkit.WebView;

import app.ui.DeviceInfo;
import app.ui.DeviceInfoRetriever;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.internal.Intrinsics;

import web.session.CreatorCookieStore;

/**
 * Retrieves the FCM token and registers it with the web layer.
 */
public final class DeviceRegistrar {
    private final RegisterDeviceJs registerDeviceJs;
    private final DeviceInfoRetriever deviceInfoRetriever;
    private final CreatorCookieStore appCookiesStore;

    public DeviceRegistrar(
            RegisterDeviceJs registerDeviceJS,
            DeviceInfoRetriever deviceInfoRetriever,
            CreatorCookieStore appCookiesStore
    ) {
        Intrinsics.checkNotNullParameter(registerDeviceJS, "registerDeviceJS");
        Intrinsics.checkNotNullParameter(deviceInfoRetriever, "deviceInfoRetriever");
        Intrinsics.checkNotNullParameter(appCookiesStore, "appCookiesStore");
        this.registerDeviceJs = registerDeviceJS;
        this.deviceInfoRetriever = deviceInfoRetriever;
        this.appCookiesStore = appCookiesStore;
    }

    private final void sendTokenToWeb(WebView webView, String token) {
        final DeviceInfo device = deviceInfoRetriever.getDeviceInfo(token);

        // The cookie takes the token from the device info rather than the raw argument, and it is
        // keyed by the WebView's current URL.
        appCookiesStore.setFirebaseToken(webView.getUrl(), device.getFirebaseToken());
        FirebaseLogger.INSTANCE.setUserToken(token);

        final String script = registerDeviceJs.buildRegisterScript(device);
        Log.d("MainActivity", script);
        // The script's result arrives asynchronously and is only logged.
        webView.evaluateJavascript(script, DeviceRegistrar::onAppLoadedFn);
    }

    private static void onAppLoadedFn(String s) {
        Log.d("MainActivity", s);
    }

    private static void onTokenReceived(
            DeviceRegistrar deviceRegistrar,
            WebView webView,
            Task task
    ) {
        Intrinsics.checkNotNullParameter(deviceRegistrar, "this$0");
        Intrinsics.checkNotNullParameter(webView, "$webView");
        Intrinsics.checkNotNullParameter(task, "task");

        // A failed task stops here, so no cookie is stored and no script runs.
        if (!task.isSuccessful()) {
            FirebaseLogger.INSTANCE
                    .logError(
                            new Throwable("Fetching FCM registration token failed",
                                    task.getException())
                    );
            return;
        }

        final String fcmToken = (String)task.getResult();
        // Logs only whether a token is present, never its value.
        Log.d("MainActivity", "Token received: " + (fcmToken != null));

        if (fcmToken != null)
            deviceRegistrar.sendTokenToWeb(webView, fcmToken);
    }

    public final void attachTokenListener(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        // The WebView is captured by the listener, which runs once the token task completes.
        firebasestandin.FirebaseStandIn.getMessaging().getToken().addOnCompleteListener((t) -> {
            onTokenReceived(this, webView, t);
        });
    }
}
