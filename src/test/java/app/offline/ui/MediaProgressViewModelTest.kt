package app.offline.ui

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.core.WidgetResIds
import app.offline.download.DownloadStatus
import app.offline.download.DownloadsUiState
import app.webview.WebViewComponent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.exoplayer2.offline.Download
import com.ixlator.wla.android.main.MainActivity
import com.ixlator.wla.android.offline.ui.DownloadsActivity
import com.ixlator.wla.android.video.service.ForegroundPlayerService
import creatorsite.CreatorSiteStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import shared.WhiteLabelAppConfig
import start.Host

/** A downloaded post opened offline from its page resumes where its last offline playback stopped; at its end the next download is offered. */
@RunWith(RobolectricTestRunner::class)
class MediaProgressViewModelTest {
    private val site = CreatorSiteStub.start(0)
    private val app = RuntimeEnvironment.getApplication()

    private val screens = mutableListOf<ActivityController<DownloadsActivity>>()

    @After
    fun siteDown() {
        // A Downloads screen left open would go on composing its end overlay for the player after the test.
        screens.filter { !it.get().isDestroyed }.forEach(Host::end)
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The service's start that the Downloads screen sent, delivered as Android would. */
    private fun deliverStart(service: ForegroundPlayerService): Intent {
        var start: Intent? = null
        OfflinePost.until {
            start = start ?: generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.hasExtra("PARAMS") }
            start != null
        }
        service.onStartCommand(start!!, 0, 1)
        return start!!
    }

    /**
     * The user taps the page's downloaded post and picks "open" in the app's menu; the Downloads screen it opens plays
     * the post in the playback service, which gets its start delivered. Returns the start position the service got.
     */
    private fun openOffline(main: ActivityController<MainActivity>, service: ForegroundPlayerService): Pair<ActivityController<DownloadsActivity>, Long> {
        main.get().webView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 200f, 100f, 0))
        (shadowOf(main.get().webView).getJavascriptInterface("Android") as WebViewComponent.DownloadBridge).handleDownloadedButtonClick(
            """{"type":"video","postId":42,"title":"Post 42","thumbnailUrl":"${site.baseUrl()}/42.jpg"}""")
        WindowManagerGlobal.getInstance().windowViews.last().findViewById<TextView>(WidgetResIds.secondText)!!.performClick()
        main.pause().stop()
        val downloads = Robolectric.buildActivity(DownloadsActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screens += it }
        val start = deliverStart(service)
        OfflinePost.until { service.switchableExoPlayer.playbackState == 3 }
        return downloads to start.getLongExtra("START_POSITION_MS", -1)
    }

    @Test
    fun aDownloadOpenedAgainStartsWhereItsOfflinePlaybackStopped() {
        val (main, first) = OfflinePost.download(site)
        OfflinePost.until { main.get().downloadManager.downloadIndex.getDownload("42")?.state == Download.STATE_COMPLETED }
        site.route("GET", "/media/42.wav") { CreatorSiteStub.Response(404, "") } // from now on only the downloaded copy plays

        val (downloads, at) = openOffline(main, first)
        assertEquals(0L, at)
        downloads.get().doubleTapPlayerView.player!!.run { pause(); seekTo(2500) } // the user pauses at 2.5 s on the player's view
        downloads.get().onBackPressed() // hides the player's sheet, which stops playback
        OfflinePost.idle()
        assertEquals(ForegroundPlayerService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
        downloads.pause().stop().destroy() // and back to the page
        main.restart().resume()
        first.onDestroy() // Android ends the stopped, unbound service; the next start creates it anew
        val second = Host.bindPlaybackService(app)

        assertEquals(2000L, openOffline(main, second).second)
        assertTrue(second.switchableExoPlayer.currentPosition >= 2000)
    }

    @Test
    fun anOfflineVideoPlayedToItsEndOffersTheNextDownload() {
        val (main, service) = OfflinePost.download(site, "42.wav", 43)
        OfflinePost.until { listOf("42", "43").all { main.get().downloadManager.downloadIndex.getDownload(it)?.state == Download.STATE_COMPLETED } }
        val (downloads, _) = openOffline(main, service)
        val player = service.switchableExoPlayer
        val overlay = downloads.get().doubleTapPlayerView.findViewById<ComposeView>(WidgetResIds.endOverlayComposeView)!!.getChildAt(0) as ViewRootForTest
        fun texts() = nodes(overlay.semanticsOwner.rootSemanticsNode).associateBy { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        fun click(label: String) = texts()[label]!!.config[SemanticsActions.OnClick].action!!().also { OfflinePost.idle() }

        OfflinePost.until { player.playbackState == 4 && texts()["Post 43"] != null }
        assertNotNull(texts()["Up next"])
        click("Close")
        assertNull(texts()["Post 43"])

        // Played to its end again, the overlay comes back; "play next" plays the other download.
        player.seekTo(0)
        OfflinePost.until { player.playbackState == 4 && texts()["Post 43"] != null }
        click("Play next")
        assertNull(texts()["Post 43"])
        deliverStart(service)
        OfflinePost.until { player.currentMediaItem?.mediaId == "43" && player.playbackState == 3 }
        assertEquals("43", player.currentMediaItem?.mediaId)
    }

    /** An HLS post stored offline fetches its playlist's three segments, shows as downloaded and plays from the Downloads screen while the site answers 404. */
    @Test
    fun anHlsPostStoredOfflinePlaysFromTheDownloadsScreen() {
        site.store["hls/42"] = 3
        val (main, service) = OfflinePost.download(site, "42.m3u8")
        OfflinePost.until { main.get().downloadManager.downloadIndex.getDownload("42")?.state == Download.STATE_COMPLETED }
        // the playlist's 155 bytes and its three segments' 176 each
        assertEquals(155 + 3 * 176L, main.get().downloadManager.downloadIndex.getDownload("42")?.bytesDownloaded)
        site.store.remove("hls/42")

        val model = ViewModelProvider(openOffline(main, service).first.get())[DownloadsViewModel2::class.java]
        OfflinePost.until { (model.uiState.value as? DownloadsUiState.Success)?.downloads?.single()?.status == DownloadStatus.DOWNLOADED }
        assertEquals(DownloadStatus.DOWNLOADED, (model.uiState.value as DownloadsUiState.Success).downloads.single().status)
        assertEquals(3 to 6000L, service.switchableExoPlayer.run { playbackState to duration }) // READY, for the playlist's 6 s
    }
}
