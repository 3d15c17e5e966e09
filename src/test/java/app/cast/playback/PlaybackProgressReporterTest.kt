package app.cast.playback

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.webview.WebViewComponent
import com.ixlator.wla.android.main.MainActivity
import com.ixlator.wla.android.video.service.ForegroundPlayerService
import creatorsite.CreatorSiteStub
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.WhiteLabelAppConfig
import start.Host

/** A media post opened from its page reports the watch time reached to the site when its playback ends. */
@RunWith(RobolectricTestRunner::class)
class PlaybackProgressReporterTest {
    private val site = CreatorSiteStub.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun siteDown() = site.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aMediaPostReportsItsWatchTimeWhenPlaybackEnds() {
        System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, site.baseUrl())
        val service = Host.bindPlaybackService(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val web = webViews(main.window.decorView).first { shadowOf(it).lastLoadedUrl?.startsWith("https://") == true }
        val post = "https://storefront.example/supporters/videos/7"
        // The page hands the post's link to the app, which opens it in the media post's web view and asks it for #mediaData.
        (shadowOf(web).getJavascriptInterface("Android") as WebViewComponent.DownloadBridge).handleRedirect(post)
        idle()
        val asked = webViews(main.window.decorView).first { it !== web && shadowOf(it).lastLoadedUrl == post }
        (shadowOf(asked).getJavascriptInterface("Android") as WebViewComponent.DownloadBridge).onUrlChanged()
        Host.asked(asked, "#mediaData").onReceiveValue(
            """{"type":"video","postId":7,"title":"Seven","thumbnailUrl":"${site.baseUrl()}/7.jpg",""" +
                """"mediaUrl":"${site.baseUrl()}/media/7.mp4","mediaDuration":100,"currentTime":30}""")
        idle()
        // Android delivers the app's start of the playback service to the bound service.
        generateSequence { shadowOf(app).nextStartedService }
            .filter { it.component?.className == ForegroundPlayerService::class.java.name }.forEach { service.onStartCommand(it, 0, 1) }
        idle()
        assertEquals(null, site.store["videos/7"])
        // The user removes the app's task; the service stops itself and Android destroys it.
        service.onTaskRemoved(Intent())
        service.onDestroy()
        idle()
        repeat(50) { if (site.store["videos/7"] == null) Thread.sleep(100) }
        assertEquals(30, site.store["videos/7"])
    }
}
