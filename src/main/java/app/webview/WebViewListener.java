package app.webview;

import app.media.model.MediaData;
import app.common.ui.Coordinates;

/**
 * Page lifecycle callbacks; onError receives only the media and no cause.
 */
public interface WebViewListener {

    public void onPageStarted(MediaData media, Coordinates coordinates);

    public void onUrlChanged(String url);

    public void onPageFinished(MediaData media, Coordinates coordinates);

    public void onError(MediaData media);
}
