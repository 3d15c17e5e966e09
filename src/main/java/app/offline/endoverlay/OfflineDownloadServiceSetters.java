/*
 * Static setters that each assign one dependency directly to a field of an OfflineDownloadService:
 * the notification helper, the download manager and the scheduler. An injector is expected to call
 * them on a service instance.
 */
package app.offline.endoverlay;

import com.ixlator.wla.android.offline.OfflineDownloadService;

public abstract class OfflineDownloadServiceSetters {

    public static void injectNotificationHelper(OfflineDownloadService offlineDownloadService, com.google.android.exoplayer2.ui.DownloadNotificationHelper notificationHelper) {
        offlineDownloadService.notificationHelper = notificationHelper;
    }

    public static void injectDownloadTracker(OfflineDownloadService offlineDownloadService, com.google.android.exoplayer2.offline.DownloadManager downloadTracker) {
        offlineDownloadService.downloadManager = downloadTracker;
    }

    /**
     * The Scheduler argument is stored in the service's scheduler field.
     */
    public static void injectDownloadIndex(OfflineDownloadService offlineDownloadService, com.google.android.exoplayer2.scheduler.Scheduler filteringManager) {
        offlineDownloadService.scheduler = filteringManager;
    }
}
