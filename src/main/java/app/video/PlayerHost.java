/*
 * Declares what a media player host offers: flows it publishes, commands to set the media source
 * and hide controls, two boolean-returning handlers, and one bind call. bind wires the host to an
 * activity, its views, a two-string flag lookup, MediaPostDependencies, a web view listener and a
 * session store.
 */
package app.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.appcompat.app.AppCompatActivity;

import app.mediapost.MediaPostViews;
import app.webview.SessionStore;
import app.webview.WebViewListener;
import app.webview.WebViewViews;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

public interface PlayerHost {

    SharedFlow getVideoSession();

    /** The emoji-input focus that the post's own web view reports. */
    SharedFlow<app.webview.InputFocused> getPageLoadingState();

    Flow getBottomInset();

    void setSource(String mediaUrl, boolean addPlayButton);

    void hideControls();

    boolean enterPictureInPictureIfNeeded();

    boolean handleMediaPostBackPress();

    void bind(AppCompatActivity activity, MediaPostViews viewBinder, WebViewViews appViews, Function2<String, String, Boolean> appFlags, MediaPostDependencies mediaPostDependencies, WebViewListener webViewListener, SessionStore sessionStore);
}
