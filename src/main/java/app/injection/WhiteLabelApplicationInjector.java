/*
 * Static setters that each store one dependency into one field of a WhiteLabelApplication. The
 * method names differ from the types they set, so match by parameter type:
 * injectUserAgentInterceptor stores the app config, injectHttpClientConfig the library logger,
 * injectDownloadRepository the downloads requirements updater, injectCastPresenter the review
 * lifecycle observer, and injectCastInfoStore the login state migrator.
 */
package app.injection;

import app.core.LoginStateMigrator;
import app.offline.endoverlay.OfflineDownloadsRequirementsUpdater;
import app.review.ReviewLifecycleObserver;

import com.ixlator.wla.android.application.WhiteLabelApplication;

import shared.SharedLibraryLogger;
import shared.WhiteLabelAppConfig;

/**
 * Sets the injected fields of WhiteLabelApplication, in their order of declaration.
 */
public final class WhiteLabelApplicationInjector {
  /**
   * The private constructor blocks instances; every member is static.
   */
  private WhiteLabelApplicationInjector() {
  }

  public static void injectUserAgentInterceptor(WhiteLabelApplication instance, WhiteLabelAppConfig whiteLabelAppConfig) {
    instance.whiteLabelAppConfig = whiteLabelAppConfig;
  }

  public static void injectHttpClientConfig(WhiteLabelApplication instance, SharedLibraryLogger sharedLibraryLogger) {
    instance.sharedLibraryLogger = sharedLibraryLogger;
  }

  public static void injectDownloadRepository(WhiteLabelApplication instance, OfflineDownloadsRequirementsUpdater updater) {
    instance.offlineDownloadsRequirementsUpdater = updater;
  }

  public static void injectCastPresenter(WhiteLabelApplication instance, ReviewLifecycleObserver observer) {
    instance.inAppReviewLifecycleObserver = observer;
  }

  public static void injectCastInfoStore(WhiteLabelApplication instance, LoginStateMigrator migrator) {
    instance.appStateSharedPreferencesMigrator = migrator;
  }
}
