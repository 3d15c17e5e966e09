/*
 * Static setters that assign dependencies directly into DownloadsActivity fields. Each call
 * overwrites the field, and no call checks its value.
 */
package app.offline.ui;

import com.google.android.exoplayer2.offline.DownloadManager;
import app.offline.endoverlay.OfflineDownloadController;
import app.offline.endoverlay.OfflineMediaDependencies;
import review.InAppReviewRequester;

import com.ixlator.wla.android.offline.ui.DownloadsActivity;

public abstract class DownloadsActivityInjector {
   public static void injectDownloadManager(DownloadsActivity activity, DownloadManager value) {
      activity.downloadManager = value;
   }

   public static void injectExoDownloader(DownloadsActivity activity, OfflineDownloadController value) {
      activity.exoDownloader = value;
   }

   /** The download controller, as the activity component names it. */
   public static void injectVideoRepository(DownloadsActivity activity, OfflineDownloadController value) {
      // Writes the same exoDownloader field as injectExoDownloader, so if both are called the last
      // value wins.
      injectExoDownloader(activity, value);
   }

   public static void injectInAppReviewRequester(DownloadsActivity activity, InAppReviewRequester value) {
      activity.inAppReviewRequester = value;
   }

   public static void injectOfflineMediaDependencies(DownloadsActivity activity, OfflineMediaDependencies value) {
      activity.offlineMediaDependencies = value;
   }
}
