/*
 * Wraps the process-wide WebView CookieManager to set and read the cookies the app shares with its
 * web pages. On construction it sets a device platform cookie. It can also set a messaging token
 * and access and refresh tokens, and it reads back the cookies for the configured domain as a map.
 * Every write goes through one private helper, and flushCookies pushes stored cookies to
 * persistent storage.
 */
package web.session;

import app.core.AppConfig;

import app.util.QueryKt;

import kotlin.collections.MapsKt;

import android.webkit.CookieManager;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class CreatorCookieStore {
    private final CookieManager cookieManager;

    public CreatorCookieStore() {
        CookieManager instance = CookieManager.getInstance();
        this.cookieManager = instance;
        // This URL ends with a slash, while getSessionCookies and setAuthTokens use the bare
        // https-plus-domain form.
        setDevicePlatform("https://" + AppConfig.INSTANCE.getDomain() + '/');
    }

    public final void setFirebaseToken(String domain, String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // A null domain makes this call a no-op, but a null token throws.
        if (domain != null) {
            setCookieValue(domain, "device_firebase_token=" + token);
        }
    }

    public final String getCookie(String domain) {
        // Returns CookieManager's raw cookie string, for example "a=1; b=2", or null for a null
        // domain or when nothing is stored.
        return domain != null ? this.cookieManager.getCookie(domain) : null;
    }

    public final Map getSessionCookies() {
        String cookies = getCookie("https://" + AppConfig.INSTANCE.getDomain());
        Map parseParams = cookies != null ? QueryKt.parseParams(cookies) : null;
        // A missing cookie string gives an empty map instead of null, so callers can look up keys
        // directly.
        return parseParams == null ? MapsKt.emptyMap() : parseParams;
    }

    public final void setDevicePlatform(String domain) {
        if (domain != null) {
            setCookieValue(domain, "device_platform=android");
        }
    }

    public final void setAuthTokens(String accessToken, String refreshToken) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        // Both tokens go to the configured app domain, like the other cookies in this class.
        setCookieValue("https://" + AppConfig.INSTANCE.getDomain(), "creator_access_token=" + accessToken);
        setCookieValue("https://" + AppConfig.INSTANCE.getDomain(), "creator_refresh_token=" + refreshToken);
    }

    public final void flushCookies() {
        this.cookieManager.flush();
    }

    public final void enableThirdPartyCookies(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        // Third-party cookies are enabled per WebView, so this must be called for each WebView
        // that needs them.
        this.cookieManager.setAcceptThirdPartyCookies(webView, true);
    }

    private final void setCookieValue(String domain, String value) {
        // Each value is a bare name=value pair with no attributes, so path, expiry and flags fall
        // to CookieManager defaults.
        this.cookieManager.setCookie(domain, value);
    }
}
