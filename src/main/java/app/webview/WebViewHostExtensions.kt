/*
 * Kotlin shorthands over WebViewHost and its error screen. initWebView defaults its listener and
 * its cookie callback to null. Script evaluation ignores the script's result. The error-state
 * screen is passed straight through. Back handling steps back through the web view's history and
 * returns false when there is no history, so the caller can fall through to its own back action.
 */
package app.webview

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle
import app.common.ui.WebViewErrorStateScreenKt
import app.push.DeviceRegistrar
import app.useragent.UserAgentProvider
import com.ixlator.wla.android.common.killswitch.AppVersionKillSwitch
import kotlinx.coroutines.flow.StateFlow
import web.session.CreatorCookieStore

/** WebViewHost.initWebView with the listener and the cookie callback left out by default. */
fun WebViewHost.initWebView(
    activity: AppCompatActivity,
    params: WebViewComponent.Params,
    firebaseTokenPublisher: DeviceRegistrar?,
    cookiesStore: CreatorCookieStore,
    userAgentProvider: UserAgentProvider,
    onUrlRedirect: (url: String, cookies: String) -> Boolean,
    binding: WebViewViews,
    lifecycle: Lifecycle,
    supportedVersionChecker: AppVersionKillSwitch,
    customEventListener: WebViewListener? = null,
    isUserLoggedInFlow: StateFlow<Boolean>,
    onCookiesChanged: ((Map<String, String>) -> Unit)? = null,
) = initWebView(
    activity, params, firebaseTokenPublisher, cookiesStore, userAgentProvider, onUrlRedirect, binding,
    lifecycle, supportedVersionChecker, customEventListener, isUserLoggedInFlow, onCookiesChanged,
)

/** Evaluates [script] and drops its result. */
fun WebViewHost.evaluateScript(script: String) = WebViewDefaults.evaluateJavascript(this, script, null, 2, null)

/**
 * Passes both flags and both click handlers straight to WebViewErrorStateScreen, which decides the
 * message and buttons shown.
 */
@Composable
internal fun showWebViewErrorState(
    isUserLoggedIn: Boolean,
    isNetworkError: Boolean,
    onTryAgainClick: () -> Unit,
    onGoToDownloadsClick: () -> Unit,
) = WebViewErrorStateScreenKt.WebViewErrorStateScreen(
    isUserLoggedIn, isNetworkError, onTryAgainClick, onGoToDownloadsClick, currentComposer, 0,
)

/** Goes back in the web view's history when it can; returns whether the back press was used. */
fun WebViewHost.handleBackPress(): Boolean = canGoBack().also { if (it) goBack() }
