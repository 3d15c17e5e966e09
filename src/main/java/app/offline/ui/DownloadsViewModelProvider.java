package app.offline.ui;

/**
 * Exposes the downloads through getDownloads.
 */
public interface DownloadsViewModelProvider {
   wd.e_2 getDownloads();
}
