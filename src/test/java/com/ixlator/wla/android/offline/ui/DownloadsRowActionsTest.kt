/*
 * Runs real downloads end to end. The stub site serves a post and its media, the page asks the app
 * to store the post offline, and the test accepts the confirm dialog. The test then delivers the
 * queued OfflineDownloadService commands by hand to a Robolectric-built service. The Downloads
 * screen's view model is polled for the row's status, and the row's overflow menu is driven by
 * clicking Compose semantics nodes found across all windows. The process-wide map of download
 * managers is cleared so that each test's app gets a fresh manager, and `failing` switches the
 * media route between an error and the file.
 */
package com.ixlator.wla.android.offline.ui

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.core.StringResIds
import app.offline.download.DownloadStatus
import app.offline.download.DownloadsUiState
import app.offline.ui.DownloadsViewModel2
import app.webview.WebViewComponent
import com.google.android.exoplayer2.offline.DownloadService
import com.ixlator.wla.android.main.MainActivity
import com.ixlator.wla.android.offline.OfflineDownloadService
import com.ixlator.wla.android.video.service.PostPage
import creatorsite.CreatorSiteStub
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import shared.WhiteLabelAppConfig
import start.Host

/** A post downloaded by the download service shows as downloaded and goes with the row's delete; a failed one completes after the row's retry. */
@RunWith(RobolectricTestRunner::class)
class DownloadsRowActionsTest {
    private val site = CreatorSiteStub.start(0)
    private val app = RuntimeEnvironment.getApplication()
    // ExoPlayer keeps one download manager per service class for the process; each test's app has its own.
    private val managers = ReflectionHelpers.getStaticField<MutableMap<*, *>>(DownloadService::class.java, "downloadManagerHelpers")
    /**
     * lateinit because the service is built only inside store; down() destroys it only when a test
     * got that far.
     */
    private lateinit var service: ServiceController<OfflineDownloadService>
    /**
     * The media route reads this on every request, so changing it changes later responses without
     * registering the route again.
     */
    private var failing = false

    @After
    fun down() {
        if (::service.isInitialized) service.destroy()
        // Clearing it keeps the next test from reusing a manager tied to this test's app.
        managers.clear()
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    /**
     * Returns n chars where char i is byte i of v, low byte first; for example, le(836, 4) gives
     * 68, 3, 0, 0 because 836 = 3*256 + 68.
     */
    private fun le(v: Int, n: Int) = String(CharArray(n) { (v shr 8 * it and 255).toChar() })
    /**
     * A RIFF/WAVE header followed by 800 'x' chars; 836 is the 36 header bytes after the size
     * field plus the 800 data bytes.
     */
    private val wav = "RIFF${le(836, 4)}WAVEfmt ${le(16, 4)}${le(1, 2)}${le(1, 2)}${le(8000, 4)}${le(8000, 4)}${le(1, 2)}${le(8, 2)}data${le(800, 4)}" +
        String(CharArray(800) { 'x' })

    /** The post as the page hands it over ("video"), or as the site's API answers it ("Video"). */
    private fun post(id: Int, type: String = "video") = """{"type":"$type","postId":$id,"title":"Post $id","thumbnailUrl":"${site.baseUrl()}/$id.jpg",""" +
        """"mediaUrl":"${site.baseUrl()}/media/$id.wav"}"""

    /**
     * Robolectric only records service starts, so each start meant for OfflineDownloadService is
     * forwarded to the built service's onStartCommand with startId 1.
     */
    private fun deliver() = generateSequence { shadowOf(app).nextStartedService }
        .filter { it.component?.className == OfflineDownloadService::class.java.name }.forEach { service.get().onStartCommand(it, 0, 1) }

    /** The page stores post [id] offline, the download service runs, and the Downloads screen opens; returns its view model. */
    private fun store(id: Int): DownloadsViewModel2 {
        // The site's API spells the type "Video", while the page hands over "video".
        site.putPost(id.toString(), post(id, "Video"))
        // The handler reads `failing` per request: a 404 while it is set, otherwise the WAV body.
        site.route("GET", "/media/$id.wav") { if (failing) CreatorSiteStub.Response(404, "{}") else CreatorSiteStub.Response(200, wav) }
        System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, site.baseUrl())
        // The phone's network has reached the internet (Android marks it validated).
        val net = app.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network a new capability set with VALIDATED added.
        shadowOf(net).setNetworkCapabilities(net.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        Host.bindPlaybackService(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        PostPage.idle()
        // The site's WebView, recognised by its https page.
        val web = PostPage.webViews(main.window.decorView).first { shadowOf(it).lastLoadedUrl?.startsWith("https://") == true }
        val bridge = shadowOf(web).getJavascriptInterface("Android") as WebViewComponent.DownloadBridge
        // The page asks the app to store the post; a confirm dialog is expected next, and its
        // positive button is clicked.
        bridge.storeOffline(post(id))
        PostPage.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        PostPage.idle()
        // Cleared again just before the service is built, so the service creates its manager with
        // this test's app.
        managers.clear()
        // create() runs only onCreate; commands reach the service through deliver().
        service = Robolectric.buildService(OfflineDownloadService::class.java).create()
        deliver()
        // Drains earlier activity starts, so the next start read is the Downloads screen's.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        bridge.openDownloads()
        val screen = Robolectric.buildActivity(DownloadsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Asks the screen's own ViewModelStore, so this yields the screen's instance if it was
        // made under the default key.
        return ViewModelProvider(screen)[DownloadsViewModel2::class.java]
    }

    /**
     * Null unless the state is Success and holds exactly one row with this id.
     */
    private fun status(model: DownloadsViewModel2, id: Int) =
        (model.uiState.value as? DownloadsUiState.Success)?.downloads?.singleOrNull { it.id == "$id" }?.status

    /** Runs the main looper task by task (the open menu's popup never lets it go idle) until [find] answers. */
    private fun <T> waitFor(find: () -> T?): T? {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(1000) {
            // Runs up to 20 tasks per round, skipping when nothing is scheduled (a next task time
            // of zero).
            repeat(20) { if (looper.nextScheduledTaskTime != Duration.ZERO) looper.runOneTask() }
            find()?.let { return it }
            // The sleep gives background threads, such as the download, time to progress between
            // rounds; after 1000 rounds a last find() is returned, which may be null.
            Thread.sleep(20)
        }
        return find()
    }

    /**
     * Every Compose root in the tree, the view itself first.
     */
    private fun roots(view: View): List<ViewRootForTest> = listOfNotNull(view as? ViewRootForTest) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** The clickable node, in any window, that shows [text] (Robolectric draws nothing, so the test lays the windows out). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun clickable(text: String) = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        .flatMap { roots(it) }.onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .singleOrNull { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }

    /** Opens the overflow menu of post [id]'s row and picks [item]. */
    private fun pick(id: Int, item: Int) {
        // Waits for the single clickable row showing the post's title, takes its only clickable
        // child and clicks it; singleOrNull gives null while the count isn't one, so the wait goes
        // on.
        waitFor { clickable("Post $id")?.children?.singleOrNull { SemanticsActions.OnClick in it.config } }!!.config[SemanticsActions.OnClick].action!!()
        // The menu item is matched by its string resource's text; clickable searches every window,
        // including the popup's.
        waitFor { clickable(app.getString(item)) }!!.config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun aDownloadedPostIsListedThenDeleted() {
        val model = store(42)
        // The result of the wait is ignored; the assert below reports the actual status if
        // DOWNLOADED never came.
        waitFor { status(model, 42).takeIf { it == DownloadStatus.DOWNLOADED } }
        assertEquals(DownloadStatus.DOWNLOADED, status(model, 42))

        pick(42, StringResIds.delete_download)
        waitFor { model.uiState.value as? DownloadsUiState.Empty }
        assertEquals(DownloadsUiState.Empty::class.java, model.uiState.value.javaClass)
        // The download must also be gone from the manager's index, not only from the list.
        assertNull(service.get().exoDownloadManager.downloadIndex.getDownload("42"))
    }

    @Test
    fun aFailedDownloadCompletesAfterRetry() {
        // Set before store, so the first fetch of the media gets the 404.
        failing = true
        val model = store(43)
        waitFor { status(model, 43).takeIf { it == DownloadStatus.FAILED } }
        assertEquals(DownloadStatus.FAILED, status(model, 43))

        // Cleared before the retry, so the new attempt receives the file.
        failing = false
        pick(43, StringResIds.retryLabel)
        // The retry queues a new service command, which has to be delivered by hand.
        deliver()
        waitFor { status(model, 43).takeIf { it == DownloadStatus.DOWNLOADED } }
        assertEquals(DownloadStatus.DOWNLOADED, status(model, 43))
    }
}
