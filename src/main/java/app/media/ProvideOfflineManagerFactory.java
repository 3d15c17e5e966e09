/*
 * Passes the settings store, download controller and requirements updater to the download module's
 * provideOfflineManager and returns the OfflineDownloadFlow it builds. Dagger's
 * checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package app.media;

import app.offline.endoverlay.OfflineDownloadController;
import app.offline.endoverlay.OfflineDownloadFlow;
import app.offline.endoverlay.OfflineDownloadsRequirementsUpdater;
import app.settings.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideOfflineManagerFactory implements Factory<OfflineDownloadFlow> {
  public static OfflineDownloadFlow provide(DownloadModule downloadModule, SettingsStore settingsStore, OfflineDownloadController exoDownloader, OfflineDownloadsRequirementsUpdater requirementsUpdater) {
    return Preconditions.checkNotNullFromProvides(downloadModule.provideOfflineManager(settingsStore, exoDownloader, requirementsUpdater));
  }
}
