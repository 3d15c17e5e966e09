/*
 * Each static setter writes one dependency into one public field of SignUpActivity and checks
 * nothing, so a null is stored as given. The parameter type, not the method name, shows which
 * field a call fills. The private constructor keeps the class from being instantiated.
 */
package app.signup;

import app.push.DeviceRegistrar;
import app.useragent.UserAgentProvider;
import app.webview.SessionStore;

import com.ixlator.wla.android.signup.SignUpActivity;

import paywall.ModelResolver;

import web.session.CreatorCookieStore;

/**
 * Sets the injected fields of SignUpActivity.
 */
public final class SignUpActivityInjector {
  private SignUpActivityInjector() {
  }

  public static void injectSignUpValidator(SignUpActivity instance, ModelResolver redirectIntentGenerator) {
    instance.redirectIntentGenerator = redirectIntentGenerator;
  }

  public static void injectDeviceRegistrar(SignUpActivity instance, DeviceRegistrar firebaseTokenPublisher) {
    instance.firebaseTokenPublisher = firebaseTokenPublisher;
  }

  public static void injectLogger(SignUpActivity instance, CreatorCookieStore cookiesStore) {
    instance.cookiesStore = cookiesStore;
  }

  public static void injectBuildInfo(SignUpActivity instance, UserAgentProvider userAgentProvider) {
    instance.userAgentProvider = userAgentProvider;
  }

  public static void injectCacheRepository(SignUpActivity instance, SessionStore isUserLoggedInUrlTracker) {
    instance.isUserLoggedInUrlTracker = isUserLoggedInUrlTracker;
  }
}
