package app.offline.endoverlay;

import com.ixlator.wla.android.offline.OfflineDownloadService;

public abstract class OfflineDownloadServiceSetters {

    /**
     * Each setter assigns one service field directly. This one sets notificationHelper.
     */
    public static void injectNotificationHelper(OfflineDownloadService offlineDownloadService, X7.h_2 notificationHelper) {
        offlineDownloadService.notificationHelper = notificationHelper;
    }

    /**
     * Assigns the service's downloadManager field.
     */
    public static void injectDownloadTracker(OfflineDownloadService offlineDownloadService, x7.o_2 downloadTracker) {
        offlineDownloadService.downloadManager = downloadTracker;
    }

    /**
     * Assigns the service's scheduler field.
     */
    public static void injectDownloadIndex(OfflineDownloadService offlineDownloadService, y7.f_2 filteringManager) {
        offlineDownloadService.scheduler = filteringManager;
    }
}
