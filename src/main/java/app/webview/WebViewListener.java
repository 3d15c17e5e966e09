package app.webview;

import app.media.model.MediaData;
import app.common.ui.Coordinates;

/**
 * Callbacks for the page's "Android" bridge: media clicks, open downloads, download requests.
 */
public interface WebViewListener {

    public void onMediaClicked(MediaData media, Coordinates coordinates);

    public void onOpenDownloads(String cookies);

    public void onMediaLongClicked(MediaData media, Coordinates coordinates);

    public void onDownloadRequested(MediaData media);
}
