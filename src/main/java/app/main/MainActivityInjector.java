/*
 * Static setters for MainActivity, fifteen in all, each assigning its argument to its own field
 * with no check or side effect, so the order of calls does not change the result. Several method
 * names point at something other than what they set, so pick a setter by its parameter type.
 */
package app.main;

import app.offline.endoverlay.OfflineDownloadFlow;
import app.push.DeviceRegistrar;
import app.ui.FeatureProvider;
import app.useragent.UserAgentProvider;
import app.video.MediaPostDependencies;
import app.video.MediaUrlParser;
import app.webview.SessionStore;

import cast.CastSessionRestorer;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.ixlator.wla.android.main.MainActivity;

import common.MiniPlayerController;

import redirect.MainUrlRedirectIntentGenerator;
import redirect.MediaPostUrlRedirectIntentGenerator;

import review.DownloadsInAppReviewRequester;

import reviewsettings.AppReviewSettingsUseCase;

import web.session.CreatorCookieStore;

/**
 * Sets the injected fields of MainActivity.
 */
public final class MainActivityInjector {
  private MainActivityInjector() {
  }

  /**
   * Same SessionStore type that ExternalIntegrationActivityInjector.injectCacheRepository sets on
   * the other activity; here it lands in isLoggedUrlTracker.
   */
  public static void injectCacheRepository(MainActivity instance, SessionStore isLoggedUrlTracker) {
    instance.isLoggedUrlTracker = isLoggedUrlTracker;
  }

  public static void injectSubscriptionProvider(MainActivity instance, FeatureProvider featureProvider) {
    instance.featureProvider = featureProvider;
  }

  public static void injectMainUrlParser(MainActivity instance, MainUrlRedirectIntentGenerator generator) {
    instance.mainUrlRedirectIntentGenerator = generator;
  }

  /**
   * Sets the media-post redirect generator, the counterpart of the main-URL one that
   * injectMainUrlParser sets.
   */
  public static void injectWebViewDelegate(MainActivity instance, MediaPostUrlRedirectIntentGenerator generator) {
    instance.mediaPostUrlRedirectIntentGenerator = generator;
  }

  public static void injectDeviceRegistrar(MainActivity instance, DeviceRegistrar firebaseTokenPublisher) {
    instance.firebaseTokenPublisher = firebaseTokenPublisher;
  }

  /**
   * injectLogger and injectBuildInfo mirror the ExternalIntegrationActivityInjector methods of the
   * same names: cookie store and user agent provider.
   */
  public static void injectLogger(MainActivity instance, CreatorCookieStore cookiesStore) {
    instance.cookiesStore = cookiesStore;
  }

  public static void injectBuildInfo(MainActivity instance, UserAgentProvider userAgentProvider) {
    instance.userAgentProvider = userAgentProvider;
  }

  public static void injectMiniPlayerController(MainActivity instance, MiniPlayerController miniPlayerController) {
    instance.miniPlayerController = miniPlayerController;
  }

  /**
   * Despite its name, this stores the cast session restorer.
   */
  public static void injectCastMediaRouter(MainActivity instance, CastSessionRestorer castSessionRestorer) {
    instance.castSessionRestorer = castSessionRestorer;
  }

  public static void injectMediaPostDependencies(MainActivity instance, MediaPostDependencies mediaPostDependencies) {
    instance.mediaPostDependencies = mediaPostDependencies;
  }

  public static void injectUrlMatcher(MainActivity instance, MediaUrlParser mediaPostUrlParser) {
    instance.mediaPostUrlParser = mediaPostUrlParser;
  }

  public static void injectOfflineManager(MainActivity instance, OfflineDownloadFlow offlineDownloadRequester) {
    instance.offlineDownloadRequester = offlineDownloadRequester;
  }

  public static void injectDownloadManager(MainActivity instance, DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  /**
   * The last two names also differ from their values: injectCastController stores the downloads
   * in-app review requester, and injectStorageConfig the app review settings use case.
   */
  public static void injectCastController(MainActivity instance, DownloadsInAppReviewRequester inAppReviewRequester) {
    instance.inAppReviewRequester = inAppReviewRequester;
  }

  public static void injectStorageConfig(MainActivity instance, AppReviewSettingsUseCase getAppReviewSettingsUseCase) {
    instance.getAppReviewSettingsUseCase = getAppReviewSettingsUseCase;
  }
}
