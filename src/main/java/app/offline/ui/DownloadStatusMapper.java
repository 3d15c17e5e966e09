/*
 * Maps a DownloadStatus to a lowercase label; only DOWNLOADED, DOWNLOADING and FAILED get one.
 */
package app.offline.ui;

import app.offline.download.DownloadStatus;

import kotlin.NoWhenBranchMatchedException;

public abstract class DownloadStatusMapper {
   public static final String toStatusLabel(DownloadStatus status) {
      return statusToString(status);
   }

   // States without a label map to null.
   private static final String statusToString(DownloadStatus status) {
      String label;
      // Switching on a null status throws NullPointerException.
      switch (status) {
         case DOWNLOADED:
            label = "downloaded";
            break;
         case DOWNLOADING:
            label = "downloading";
            break;
         case FAILED:
            label = "failed";
            break;
         case REMOVING:
         case IDLE:
         case NO_ACCESS:
            label = null;
            break;
         // Any constant not listed above throws NoWhenBranchMatchedException instead of returning
         // null.
         default:
            throw new NoWhenBranchMatchedException();
      }

      return label;
   }
}
