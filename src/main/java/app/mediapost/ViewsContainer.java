package app.mediapost;

import app.webview.WebViewViews;

import wd.N_2;

/**
 * Gives access to the post, mini-player and player view bundles.
 */
public interface ViewsContainer {
    MediaPostViews getMediaPostViews();
    MiniPlayerViews getMiniPlayerViews();

    WebViewViews getMediaPlayer();

    N_2 getPlaybackController2();
}
