/*
 * Exposes the downloads as a kotlinx.coroutines Flow through getDownloads.
 */
package app.offline.ui;

public interface DownloadsViewModelProvider {
   kotlinx.coroutines.flow.Flow getDownloads();
}
