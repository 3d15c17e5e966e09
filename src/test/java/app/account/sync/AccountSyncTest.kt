/*
 * Runs MainActivity under Robolectric against CreatorSiteStub, which answers post 42 with 404 and
 * post 43 with 403. The page's Android bridge stores both posts offline, and the test hands the
 * download service its started intents itself. The Downloads view model must then settle on 42
 * IDLE and 43 NO_ACCESS.
 */
package app.account.sync

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.offline.download.DownloadStatus
import app.offline.download.DownloadsUiState
import app.offline.ui.DownloadsViewModel2
import app.webview.WebViewComponent
import com.ixlator.wla.android.offline.OfflineDownloadService
import com.ixlator.wla.android.offline.ui.DownloadsActivity
import com.ixlator.wla.android.video.service.PostPage
import com.ixlator.wla.android.main.MainActivity
import creatorsite.CreatorSiteStub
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

/** Opening the Downloads screen re-checks each download with the server; a post the server no longer has is marked idle, one the user lost access to is marked so. */
@RunWith(RobolectricTestRunner::class)
class AccountSyncTest {
    private val site = CreatorSiteStub.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun siteDown() {
        site.close()
        // Cleared so that later tests in this JVM fall back to the app's domain.
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun downloadsAreMarkedByTheServersAnswer() {
        site.route("GET", "/supporters/api/v1/media_catalog/posts/42") { CreatorSiteStub.Response(404, "{}") }
        site.route("GET", "/supporters/api/v1/media_catalog/posts/43") { CreatorSiteStub.Response(403, "{}") }
        // Set before MainActivity is built, so every base URL that WhiteLabelAppConfig builds
        // points at the stub.
        System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, site.baseUrl())
        Host.bindPlaybackService(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        PostPage.idle()
        // Picks the web view that loaded an https page, whose page exposes the Android bridge.
        val web = PostPage.webViews(main.window.decorView).first { shadowOf(it).lastLoadedUrl?.startsWith("https://") == true }
        val bridge = shadowOf(web).getJavascriptInterface("Android") as WebViewComponent.DownloadBridge
        fun store(id: Int) = bridge.storeOffline("""{"type":"video","postId":$id,"title":"Post $id","thumbnailUrl":"${site.baseUrl()}/$id.jpg",""" +
            """"mediaUrl":"${site.baseUrl()}/media/$id.mp4"}""").also { PostPage.idle() }
        store(42)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        PostPage.idle()
        store(43)
        // Robolectric only records started services, so each queued OfflineDownloadService intent
        // is handed to one service instance.
        val service = Robolectric.buildService(OfflineDownloadService::class.java).create().get()
        generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.className == OfflineDownloadService::class.java.name }
            .forEach { service.onStartCommand(it, 0, 1) }
        // The user opens the Downloads screen once the service has taken both downloads in.
        PostPage.until { listOf("42", "43").all { main.downloadManager.downloadIndex.getDownload(it) != null } }
        // Drains the started-activity queue so that the next activity read is the one
        // openDownloads starts.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        bridge.openDownloads()
        val downloads = Robolectric.buildActivity(DownloadsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val model = ViewModelProvider(downloads)[DownloadsViewModel2::class.java]
        fun statuses() = (model.uiState.value as? DownloadsUiState.Success)?.downloads?.associate { it.id to it.status }
        val expected = mapOf("42" to DownloadStatus.IDLE, "43" to DownloadStatus.NO_ACCESS)
        // Polls until the server's answers are applied. The assert afterwards reports the actual
        // map if they never are.
        PostPage.until(100) { statuses() == expected }
        assertEquals(expected, statuses())
    }
}
