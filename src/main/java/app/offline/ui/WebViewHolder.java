/*
 * Gives access to a WebView and to an OfflineDownloadController through getDownloadsState.
 */
package app.offline.ui;

import android.webkit.WebView;

import app.offline.endoverlay.OfflineDownloadController;

public interface WebViewHolder {
   WebView getWebView();

   OfflineDownloadController getDownloadsState();
}
