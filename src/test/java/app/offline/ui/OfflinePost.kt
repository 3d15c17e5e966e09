package app.offline.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.webview.WebViewComponent
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.ixlator.wla.android.main.MainActivity
import com.ixlator.wla.android.video.service.ForegroundPlayerService
import creatorsite.CreatorSiteStub
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import shared.WhiteLabelAppConfig
import start.Host

/** The outside world of a downloaded post: an online device, the site serving its media, the page storing it offline. */
object OfflinePost {
    private fun le(v: Int, n: Int) = String(CharArray(n) { (v shr 8 * it and 255).toChar() })

    /** 4 s of 8-bit mono PCM at 8 kHz, every byte below 0x80 (the stand-in answers in UTF-8). */
    private val wav = "RIFF" + le(32036, 4) + "WAVEfmt " + le(16, 4) + le(1, 2) + le(1, 2) + le(8000, 4) +
        le(8000, 4) + le(1, 2) + le(8, 2) + "data" + le(32000, 4) + String(CharArray(32000))

    fun idle(ms: Long = 2000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits in real time, while the main looper's clock moves, for what the download and player threads do. */
    fun until(done: () -> Boolean) = repeat(300) { if (!done()) Thread.sleep(20).also { idle(100) } }

    /**
     * Starts the app as the launcher does, with the site knowing post 42 (and [more] posts) and serving their media, lets its page store each
     * offline (allowing cellular data) and plays the download service's part: each request the app sends goes to the app's download manager.
     * Post 42's [media] is its file under the site's media/.
     */
    fun download(site: CreatorSiteStub, media: String = "42.wav", vararg more: Int): Pair<ActivityController<MainActivity>, ForegroundPlayerService> {
        val app = RuntimeEnvironment.getApplication()
        System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, site.baseUrl())
        // ExoPlayer's download requirements ask for a validated network.
        val network = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        val service = Host.bindPlaybackService(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle()
        main.get().downloadManager.resumeDownloads()
        for (id in listOf(42) + more.toList()) {
            val post = """{"type":"video","postId":$id,"title":"Post $id","thumbnailUrl":"${site.baseUrl()}/$id.jpg",""" +
                """"mediaUrl":"${site.baseUrl()}/media/${if (id == 42) media else "$id.wav"}","mediaDuration":4}"""
            site.route("GET", "/media/$id.wav") { CreatorSiteStub.Response(200, wav) }
            // The site's API writes the media type as "Video" (media.model.MediaType); the page, as "video".
            site.putPost("$id", post.replace("\"video\"", "\"Video\""))
            (shadowOf(main.get().webView).getJavascriptInterface("Android") as WebViewComponent.DownloadBridge).storeOffline(post)
            idle()
            // Only the first download asks about cellular data.
            if (id == 42) (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick().also { idle() }
            var add: Intent? = null // sent once the app has prepared the media (an HLS playlist is read first)
            until { add = add ?: generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.action == DownloadService.ACTION_ADD_DOWNLOAD }; add != null }
            main.get().downloadManager.addDownload(add!!.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST)!!)
        }
        return main to service
    }
}
