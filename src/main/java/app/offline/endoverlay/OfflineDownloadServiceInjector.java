/*
 * Declares the single hook that fills an OfflineDownloadService's dependencies.
 */
package app.offline.endoverlay;

import com.ixlator.wla.android.offline.OfflineDownloadService;

public interface OfflineDownloadServiceInjector {
    void inject(OfflineDownloadService offlineDownloadService);
}
