/*
 * Gives access to a media post's view holders and a playback StateFlow. The default getters
 * forward to the abstract mediaPostViews, miniPlayerViews and mediaPostWebViewViews methods, so
 * implementers supply those three plus getPlaybackFlow.
 */
package app.mediapost;

import app.webview.WebViewViews;

import kotlinx.coroutines.flow.StateFlow;

public interface ViewsContainer {
    MediaPostViews mediaPostViews();
    MiniPlayerViews miniPlayerViews();

    WebViewViews mediaPostWebViewViews();

    /**
     * The media post's state (MediaState).
     */
    StateFlow getPlaybackFlow();

    default MediaPostViews getMediaPostViews() {
        return mediaPostViews();
    }

    default MiniPlayerViews getMiniPlayerViews() {
        return miniPlayerViews();
    }

    default WebViewViews getWebViewViews() {
        return mediaPostWebViewViews();
    }
}
