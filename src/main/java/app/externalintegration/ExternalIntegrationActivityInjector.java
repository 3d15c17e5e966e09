/*
 * Static setters for ExternalIntegrationActivity, each writing one argument straight into one
 * field with no check. Pick a setter by its parameter type, since the names differ from what they
 * set: injectLogger stores the cookie store, injectBuildInfo the user agent provider,
 * injectKillSwitchChecker the version checker, and injectCacheRepository the session store kept as
 * isUserLoggedInUrlTracker.
 */
package app.externalintegration;

import app.useragent.UserAgentProvider;
import app.webview.SessionStore;

import com.ixlator.wla.android.common.killswitch.AppVersionKillSwitch;
import com.ixlator.wla.android.externalintegration.ExternalIntegrationActivity;

import web.session.CreatorCookieStore;

/**
 * Sets the injected fields of ExternalIntegrationActivity.
 */
public final class ExternalIntegrationActivityInjector {
  /**
   * The private constructor blocks instances; every member is static.
   */
  private ExternalIntegrationActivityInjector() {
  }

  public static void injectLogger(ExternalIntegrationActivity instance, CreatorCookieStore cookiesStore) {
    instance.cookiesStore = cookiesStore;
  }

  public static void injectBuildInfo(ExternalIntegrationActivity instance, UserAgentProvider userAgentProvider) {
    instance.userAgentProvider = userAgentProvider;
  }

  public static void injectKillSwitchChecker(ExternalIntegrationActivity instance, AppVersionKillSwitch supportedVersionChecker) {
    instance.supportedVersionChecker = supportedVersionChecker;
  }

  public static void injectCacheRepository(ExternalIntegrationActivity instance, SessionStore isUserLoggedInUrlTracker) {
    instance.isUserLoggedInUrlTracker = isUserLoggedInUrlTracker;
  }
}
