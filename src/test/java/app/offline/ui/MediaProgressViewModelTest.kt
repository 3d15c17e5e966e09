package app.offline.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManagerGlobal
import android.widget.TextView
import app.core.WidgetResIds
import app.webview.WebViewComponent
import com.google.android.exoplayer2.offline.Download
import com.ixlator.wla.android.main.MainActivity
import com.ixlator.wla.android.offline.ui.DownloadsActivity
import com.ixlator.wla.android.video.service.ForegroundPlayerService
import creatorsite.CreatorSiteStub
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Job 16: a downloaded post opened offline from its page resumes where its last offline playback stopped. */
@RunWith(RobolectricTestRunner::class)
class MediaProgressViewModelTest {
    private val site = CreatorSiteStub.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun siteDown() {
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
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
        val downloads = Robolectric.buildActivity(DownloadsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        var start: android.content.Intent? = null
        OfflinePost.until {
            start = start ?: generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.hasExtra("PARAMS") }
            start != null
        }
        service.onStartCommand(start!!, 0, 1)
        OfflinePost.until { service.switchableExoPlayer.playbackState == 3 }
        return downloads to start!!.getLongExtra("START_POSITION_MS", -1)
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
}

