/*
 * Holds the five views the WebView component works with and compares, hashes and prints them field
 * by field. root and webView are dereferenced directly in hashCode, so both must be non-null. The
 * other three may be null and then count as 0 in the hash.
 */
package app.webview;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Basic Views needed by the WebView component.
 */
public final class WebViewViews {

    private final ViewGroup root;
    private final WebView webView;
    private final SwipeRefreshLayout swipeRefresh;
    private final ViewGroup webProgressBar;
    private final ComposeView composeErrorView;

    public ComposeView getComposeErrorView() {
        return this.composeErrorView;
    }

    public ViewGroup getRoot() {
        return this.root;
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return this.swipeRefresh;
    }

    public ViewGroup getWebProgressBar() {
        return this.webProgressBar;
    }

    public WebView getWebView() {
        return this.webView;
    }

    public WebViewViews(ViewGroup root, WebView webView, SwipeRefreshLayout swipeRefresh, ViewGroup webProgressBar, ComposeView composeErrorView) {
        this.root = root;
        this.webView = webView;
        this.swipeRefresh = swipeRefresh;
        this.webProgressBar = webProgressBar;
        this.composeErrorView = composeErrorView;
    }

    /**
     * Compares fields through Intrinsics.areEqual in the same order that hashCode combines them.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WebViewViews)) {
            return false;
        } else {
            WebViewViews that = (WebViewViews)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left
            // value, so views that are both absent match.
            if (!Intrinsics.areEqual(this.root, that.root)) {
                return false;
            } else if (!Intrinsics.areEqual(this.webView, that.webView)) {
                return false;
            } else if (!Intrinsics.areEqual(this.swipeRefresh, that.swipeRefresh)) {
                return false;
            } else if (!Intrinsics.areEqual(this.webProgressBar, that.webProgressBar)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.composeErrorView, that.composeErrorView);
            }
        }
    }

    public int hashCode() {
        int hash = this.root.hashCode();
        // Uses the usual multiply-by-31 fold. For example, with root hash 1, webView hash 2 and
        // the rest null, this gives 33*31=1023, then 1023*31=31713, then 31713*31=983103, and the
        // method returns 983103. Int overflow wraps as in any int arithmetic.
        int result = (hash * 31 + this.webView.hashCode()) * 31;
        SwipeRefreshLayout swipeRefresh = this.swipeRefresh;
        int composeHash = 0;
        if (swipeRefresh == null) {
            // The variable hash is reused as scratch for each nullable field, and a null field
            // contributes 0.
            hash = 0;
        } else {
            hash = swipeRefresh.hashCode();
        }

        result = (result + hash) * 31;
        ViewGroup webProgressBar = this.webProgressBar;
        if (webProgressBar == null) {
            hash = 0;
        } else {
            hash = webProgressBar.hashCode();
        }

        result = (result + hash) * 31;
        ComposeView composeErrorView = this.composeErrorView;
        // composeHash starts at 0, so a null error view adds nothing to the final sum.
        if (composeErrorView != null) {
            composeHash = composeErrorView.hashCode();
        }

        return result + composeHash;
    }

    public String toString() {
        // String concatenation prints any null field as "null", so this never throws on the
        // optional views.
        return "WebViewViews(root=" + this.root + ", webView=" + this.webView + ", swipeRefresh=" + this.swipeRefresh + ", webProgressBar=" + this.webProgressBar + ", composeErrorView=" + this.composeErrorView + ")";
    }
}
