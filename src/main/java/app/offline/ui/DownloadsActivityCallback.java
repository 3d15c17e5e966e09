/*
 * Single-method callback that receives a DownloadsActivity instance.
 */
package app.offline.ui;

import com.ixlator.wla.android.offline.ui.DownloadsActivity;

public interface DownloadsActivityCallback {
   void onDownloadsActivity(DownloadsActivity activity);
}
