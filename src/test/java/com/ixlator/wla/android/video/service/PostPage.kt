package com.ixlator.wla.android.video.service

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.webview.WebViewComponent
import com.ixlator.wla.android.main.MainActivity
import creatorsite.CreatorSiteStub
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.WhiteLabelAppConfig
import start.Host

/** The outside world of a media post: the site serving its media and the page answering the app's bridges. */
object PostPage {
    const val URL = "https://storefront.example/supporters/videos/7"

    private fun le(v: Int, n: Int) = String(CharArray(n) { (v shr 8 * it and 255).toChar() })

    /** 4 s of 8-bit mono PCM at 8 kHz; every byte stays below 0x80, as the stand-in sends its answers as UTF-8. */
    private val wav = "RIFF" + le(32548, 4) + "WAVEfmt " + le(16, 4) + le(1, 2) + le(1, 2) + le(8000, 4) +
        le(8000, 4) + le(1, 2) + le(8, 2) + "data" + le(32512, 4) + String(CharArray(32512))

    fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Waits, in real time while the main looper's clock moves by [stepMs] a time, for what other threads do. */
    fun until(stepMs: Long = 10, done: () -> Boolean) =
        repeat(500) { if (!done()) Thread.sleep(20).also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs)) } }

    fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Delivers to [service] the start commands the app has sent it (Robolectric does not). */
    fun deliverStarts(service: ForegroundPlayerService) =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
            .filter { it.component?.className == ForegroundPlayerService::class.java.name }.forEach { service.onStartCommand(it, 0, 1) }

    /**
     * Starts the app as the launcher does, lets the site's page open the video post [URL], answers its
     * #mediaData with the post's JSON (its [media] file under the site's media/, plus [extra] fields) and delivers the playback service's start.
     */
    fun open(site: CreatorSiteStub, extra: String = "", media: String = "7.wav"): Pair<MainActivity, ForegroundPlayerService> {
        val app = RuntimeEnvironment.getApplication()
        site.route("GET", "/media/7.wav") { CreatorSiteStub.Response(200, wav) }
        System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, site.baseUrl())
        val service = Host.bindPlaybackService(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idle()
        val web = webViews(main.window.decorView).first { shadowOf(it).lastLoadedUrl?.startsWith("https://") == true }
        (shadowOf(web).getJavascriptInterface("Android") as WebViewComponent.DownloadBridge).handleRedirect(URL)
        idle()
        val post = webViews(main.window.decorView).first { it !== web && shadowOf(it).lastLoadedUrl == URL }
        (shadowOf(post).getJavascriptInterface("Android") as WebViewComponent.DownloadBridge).onUrlChanged()
        Host.asked(post, "#mediaData").onReceiveValue(
            """{"type":"video","postId":7,"title":"Seven","thumbnailUrl":"${site.baseUrl()}/7.jpg",""" +
                """"mediaUrl":"${site.baseUrl()}/media/$media","mediaDuration":4$extra}""")
        idle()
        deliverStarts(service)
        until { service.switchableExoPlayer.playbackState >= 3 }
        idle(1)
        return main to service
    }
}
