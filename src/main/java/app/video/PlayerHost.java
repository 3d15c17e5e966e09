package app.video;

import hd.p_2;

import app.mediapost.MediaPostViews;
import app.webview.SessionStore;
import app.webview.WebViewListener;
import app.webview.WebViewViews;

import wd.D_2;
import wd.N_2;
import wd.e_2;

/**
 * Host of a video player. It exposes the session, controller and view, plus the bind and release
 * lifecycle calls.
 */
public interface PlayerHost {

    D_2 getVideoSession();

    N_2 getPlaybackController();

    e_2 getPlayerView();

    void setSource(String mediaUrl, boolean addPlayButton);

    void hideControls();

    boolean isPlaying();

    boolean isFullScreen();

    void bind(androidx.appcompat.app.c_2 activity, MediaPostViews viewBinder, WebViewViews appViews, p_2 appFlags, MediaPostDependencies mediaPostDependencies, WebViewListener webViewListener, SessionStore sessionStore);

    void release();
}
