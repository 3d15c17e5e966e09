/*
 * Callback interface that receives a media URL through onUrlChanged.
 */
package app.video;

public interface UrlListener {
    void onUrlChanged(String mediaUrl);
}
