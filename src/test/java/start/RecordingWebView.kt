// Robolectric keeps only a WebView's last evaluated script; the page's part in a run needs each one
// the app asks, in order (registered in src/test/resources/robolectric.properties).
package start

import android.webkit.ValueCallback
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView

@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    val scripts = mutableListOf<Pair<String, ValueCallback<String>?>>()

    @Implementation
    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        scripts += script to callback
        super.evaluateJavascript(script, callback)
    }

    companion object {
        fun of(webView: WebView): RecordingWebView = Shadow.extract(webView)
    }
}
