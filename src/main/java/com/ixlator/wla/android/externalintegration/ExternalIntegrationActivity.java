/*
 * Hosts an external integration web page in a WebView and reports how it ended to the screen that
 * launched it. A caller starts it through the nested result contract with parameters holding a
 * start URL and three URL predicates. onCreate builds the WebView views and passes them, with the
 * injected cookie, user-agent, version-check and login-state dependencies, to a shared
 * initializer. Every WebViewHost call is forwarded to one delegate component. Each redirect goes
 * to handleUrl, which records a success or error outcome and, on the return URL, sends that
 * outcome back as the activity result and finishes.
 */
package com.ixlator.wla.android.externalintegration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlator.wla.android.common.killswitch.AppVersionKillSwitch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.integration.ExternalIntegrationParameters;
import app.integration.Result;
import app.push.DeviceRegistrar;
import app.ui.binding.FrameProgressBinding;
import app.ui.binding.WebRefreshBinding;
import app.useragent.UserAgentProvider;
import app.webview.SessionStore;
import app.webview.WebViewComponent;
import app.webview.WebViewDefaults;
import app.webview.WebViewHost;
import app.webview.WebViewListener;
import app.webview.WebViewViews;
import web.session.CreatorCookieStore;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Collection;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class ExternalIntegrationActivity extends Hilt_ExternalIntegrationActivity implements WebViewHost {
  /**
   * Holds the result-intent builder and the launch contract; its marker constructor only calls the
   * private one.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * This and the other public service fields are filled by the generated base class's injection;
   * onCreate reads them through the getters, so they must be set before it runs.
   */
  public CreatorCookieStore cookiesStore;

  public UserAgentProvider userAgentProvider;

  public AppVersionKillSwitch supportedVersionChecker;

  private FrameProgressBinding binding;

  /**
   * Last outcome seen from a success or error URL; null until one matches, and a later match
   * overwrites an earlier one.
   */
  private Result result;

  public SessionStore isUserLoggedInUrlTracker;

  /**
   * Created once per activity; every WebViewHost method below forwards to it, so this activity
   * only supplies views and callbacks.
   */
  private final WebViewHost delegate = WebViewComponent.Companion.create();

  private final ExternalIntegrationParameters getParameters() {
    // Reads the parcelable stored under "PARAMETERS" by ResultContract.createIntent; null when the
    // activity was started without it.
    return (ExternalIntegrationParameters) getIntent().getParcelableExtra("PARAMETERS");
  }

  // Records the outcome from matching URLs and returns it once the finishing URL is reached.
  private final boolean handleUrl(String url, ExternalIntegrationParameters parameters) {
    // Predicates are tried in the order success, error, return, so a URL matching several counts
    // only for the first. Success and error hide the web container but keep the activity open
    // until the return URL arrives.
    if ((Boolean) parameters.getSuccessUrl().invoke(url)) {
      View containerRoot = binding.contentBinding.getRoot();
      containerRoot.setVisibility(View.GONE);
      result = new Result.Success(url);
    } else if ((Boolean) parameters.getErrorUrl().invoke(url)) {
      View containerRoot = binding.contentBinding.getRoot();
      containerRoot.setVisibility(View.GONE);
      result = new Result.Error(url);
    } else if ((Boolean) parameters.getReturnUrl().invoke(url)) {
      Result currentResult = result;
      // A return URL reached before any success or error URL sets no result and leaves the
      // activity open.
      if (currentResult != null) {
        setResult(RESULT_OK, Companion.createResultIntent(currentResult));
        finish();
      }
    }
    // Every branch returns false, whatever the URL matched.
    return false;
  }

  @Override
  public void addJsInterface(Object obj, String interfaceName) {
    delegate.addJsInterface(obj, interfaceName);
  }

  @Override
  public void evaluateJavascript(String script, Function1 resultCallback) {
    delegate.evaluateJavascript(script, resultCallback);
  }

  @Override
  public void saveState(Bundle outState) {
    delegate.saveState(outState);
  }

  @Override
  public void setRefreshEnabled(boolean enabled) {
    delegate.setRefreshEnabled(enabled);
  }

  @Override
  public SharedFlow getWebState() {
    return delegate.getWebState();
  }

  @Override
  public void loadUrl(String url) {
    delegate.loadUrl(url);
  }

  @Override
  public boolean injectScripts(Collection scripts) {
    return delegate.injectScripts(scripts);
  }

  @Override
  public void initWebView(AppCompatActivity activity, WebViewComponent.Params params, DeviceRegistrar deviceRegistrar,
      CreatorCookieStore cookiesStore, UserAgentProvider userAgentProvider, Function2 onUrlRedirect, WebViewViews binding,
      Lifecycle lifecycle, AppVersionKillSwitch supportedVersionChecker, WebViewListener listener,
      StateFlow isUserLoggedInFlow, Function1 callback) {
    delegate.initWebView(activity, params, deviceRegistrar, cookiesStore, userAgentProvider, onUrlRedirect, binding,
        lifecycle, supportedVersionChecker, listener, isUserLoggedInFlow, callback);
  }

  @Override
  public SharedFlow getLoadState() {
    return delegate.getLoadState();
  }

  @Override
  public boolean canGoBack() {
    return delegate.canGoBack();
  }

  public final CreatorCookieStore getCookiesStore() {
    return cookiesStore;
  }

  @Override
  public void goBack() {
    delegate.goBack();
  }

  public final AppVersionKillSwitch getSupportedVersionChecker() {
    return supportedVersionChecker;
  }

  public final UserAgentProvider getUserAgentProvider() {
    return userAgentProvider;
  }

  public final SessionStore getIsUserLoggedInUrlTracker() {
    return isUserLoggedInUrlTracker;
  }

  @Override
  public boolean isReady() {
    return delegate.isReady();
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ExternalIntegrationParameters parameters = getParameters();
    // Finishing here sets no result, which ResultContract.parseResult turns into Dismissed.
    if (parameters == null) {
      finish();
      return;
    }
    // binding must be assigned before the initializer runs, because handleUrl dereferences it on
    // each success or error match.
    binding = FrameProgressBinding.inflate(getLayoutInflater());
    FrameLayout root = binding.getRoot();
    setContentView(root);
    String url = parameters.getIntegrationUrl();
    // The fourth argument is null, its default.
    WebViewComponent.Params params = new WebViewComponent.Params(bundle, url, true, null);
    CreatorCookieStore cookies = getCookiesStore();
    UserAgentProvider agentProvider = getUserAgentProvider();
    Lifecycle lifecycle = getLifecycle();
    WebRefreshBinding webContainer = binding.contentBinding;
    ConstraintLayout containerRoot = webContainer.getRoot();
    WebView webView = webContainer.webView;
    SwipeRefreshLayout swipeRefresh = webContainer.swipeRefreshLayout;
    RelativeLayout progressLayout = webContainer.relativeLayout;
    ComposeView composeView = webContainer.composeView;
    // All five views come from the one inflated layout, so the delegate drives the WebView shown
    // on screen.
    WebViewViews views = new WebViewViews(containerRoot, webView, swipeRefresh, progressLayout, composeView);
    AppVersionKillSwitch versionChecker = getSupportedVersionChecker();
    // The injected tracker must be non-null here, or this call throws.
    StateFlow isUserLoggedInFlow = getIsUserLoggedInUrlTracker().getLoggedIn();
    // Only the new URL is used; the second argument is ignored, and the lambda captures the
    // parameters already checked for null.
    Function2 onUrlRedirect = (redirectUrl, previousUrl) -> handleUrl((String) redirectUrl, parameters);
    // Mask 2560 leaves the listener and the last callback at their defaults.
    WebViewDefaults.initWebView(this, this, params, null, cookies, agentProvider, onUrlRedirect, views,
        lifecycle, versionChecker, null, isUserLoggedInFlow, null, 2560, null);
  }

  @Override
  public void reload() {
    delegate.reload();
  }

  @Override
  public boolean injectScript(String script) {
    return delegate.injectScript(script);
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * For example, passing new Result.Success(url) yields an intent carrying that Success, which
     * parseResult returns unchanged.
     */
    public final Intent createResultIntent(Result result) {
      Intent intent = new Intent();
      // The "RESULT" key must match the key ResultContract.parseResult reads.
      intent.putExtra("RESULT", result);
      return intent;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public static final class ResultContract extends ActivityResultContract {
      @Override
      public Intent createIntent(Context context, Object input) {
        // The untyped override casts its input and forwards to the typed overload.
        return createIntent(context, (ExternalIntegrationParameters) input);
      }

      public Intent createIntent(Context context, ExternalIntegrationParameters input) {
        Intent intent = new Intent(context, ExternalIntegrationActivity.class);
        intent.putExtra("PARAMETERS", input);
        return intent;
      }

      @Override
      public Result parseResult(int resultCode, Intent intent) {
        Result parsedResult = null;
        if (intent != null) {
          parsedResult = (Result) intent.getParcelableExtra("RESULT");
        }
        // A null intent and an intent without "RESULT" both map to Result.Dismissed.instance;
        // resultCode is never read.
        return parsedResult == null ? Result.Dismissed.instance : parsedResult;
      }
    }
  }
}
