/*
 * Drives the page-to-app download path under Robolectric. The launched MainActivity's https web
 * view calls storeOffline through its "Android" DownloadBridge, and the test reads the service
 * starts that Robolectric recorded. For the first post, the app shows an alert and starts nothing
 * until its positive button is clicked. It then starts OfflineDownloadService with a requirements
 * change followed by the download. A second post reuses that answer and goes straight to the
 * download with no further dialog.
 */
package app.offline.endoverlay

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import app.webview.WebViewComponent
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.ixlator.wla.android.main.MainActivity
import com.ixlator.wla.android.offline.OfflineDownloadService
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
import org.robolectric.shadows.ShadowDialog
import shared.WhiteLabelAppConfig
import start.Host

/** The page's "Android".storeOffline(mediaData) asks once about cellular data, then hands the download to the service. */
@RunWith(RobolectricTestRunner::class)
class OfflineDownloadFlowTest {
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

    /**
     * Drains Robolectric's queue of started services, so each call returns only the starts made
     * since the previous call.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedService }.toList()

    /**
     * Keeps only the add-download starts aimed at OfflineDownloadService and maps each one to its
     * DownloadRequest id, which here is the post id as a string, such as "42".
     */
    private fun downloadsAdded(services: List<Intent>) = services
        .filter { it.action == DownloadService.ACTION_ADD_DOWNLOAD && it.component?.className == OfflineDownloadService::class.java.name }
        .map { it.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST)!!.id }

    @Test
    fun storeOfflineAsksAboutCellularOnceThenStartsTheDownloadService() {
        System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, site.baseUrl())
        Host.bindPlaybackService(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idle()
        // The page's web view is the one whose last loaded URL, as recorded by its Robolectric
        // shadow, is https.
        val web = webViews(main.window.decorView).first { shadowOf(it).lastLoadedUrl?.startsWith("https://") == true }
        val bridge = shadowOf(web).getJavascriptInterface("Android") as WebViewComponent.DownloadBridge
        fun post(id: Int) = """{"type":"video","postId":$id,"title":"Post $id","thumbnailUrl":"${site.baseUrl()}/$id.jpg",""" +
            """"mediaUrl":"${site.baseUrl()}/media/$id.mp4"}"""
        // Discards the starts made during launch so that the checks below see only those caused by
        // storeOffline.
        started()

        bridge.storeOffline(post(42))
        idle()
        // Until the user answers the dialog, no download is added.
        assertEquals(emptyList<String>(), downloadsAdded(started()))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val afterAllow = started()
        // The requirements are sent before the download is added.
        assertEquals(listOf(DownloadService.ACTION_SET_REQUIREMENTS, DownloadService.ACTION_ADD_DOWNLOAD), afterAllow.map { it.action })
        assertEquals(listOf("42"), downloadsAdded(afterAllow))

        bridge.storeOffline(post(43))
        idle()
        // Only the first dialog has ever been shown, because the earlier answer is reused.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertEquals(listOf("43"), downloadsAdded(started()))
    }
}
