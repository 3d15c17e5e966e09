package app.cast.playback2

import castdevice.ShadowSessionManager
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.gms.cast.framework.CastContext
import com.ixlator.wla.android.video.service.ForegroundPlayerService
import com.ixlator.wla.android.video.service.PostPage
import creatorsite.CreatorSiteStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import shared.WhiteLabelAppConfig
import start.Host

/** A Cast session takes the post over at its position and speed, and hands it back to the phone where the receiver got to. */
@RunWith(RobolectricTestRunner::class)
// Run in a JVM of its own (pom.xml): the process lifecycle it starts would outlive it.
class CastPlaybackViewModelTest {
    private val site = CreatorSiteStub.start(0)

    @After
    fun siteDown() {
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun aCastSessionTakesThePostOverAndHandsItBack() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProcessLifecycle(app)
        val service = PostPage.open(site).second
        val local = service.switchableExoPlayer
        local.playWhenReady = false
        local.seekTo(1000)
        local.playbackParameters = PlaybackParameters(1.5f)
        PostPage.idle(1)
        val device = Shadow.extract<ShadowSessionManager>(CastContext.getSharedInstance(app).sessionManager)
        generateSequence { shadowOf(app).nextStoppedService }.count()

        // A receiver joins: the phone's playback service is stopped and the receiver plays on from 1 s at 1.5x.
        device.startSession()
        PostPage.idle(1)
        assertEquals(ForegroundPlayerService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
        // The receiver is sent the post as HLS, with what it needs to report watch time to the site.
        val sent = CastPlayer.getLastSentItem()!!.media!!
        assertEquals("application/x-mpegURL", sent.contentType)
        assertEquals(PostPage.URL, sent.customData!!.getString("mediaPostUrl"))
        assertTrue(sent.customData!!.getString("watchTimesPath").endsWith("/supporters/api/v1/media_catalog/posts/videos/7/watch_times/supporters/"))
        assertEquals("7", sent.customData!!.getJSONObject("mux").getString("video_id"))
        // Android ends the stopped service, and makes it anew when the app starts it again.
        service.onDestroy()
        val next = Host.bindPlaybackService(app)

        // It leaves after a second (1.5 s of media): the phone plays on from there, at the same speed.
        device.endSession()
        PostPage.idle(0)
        val starts = generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.className == ForegroundPlayerService::class.java.name }.toList()
        val resumed = starts.first { it.hasExtra("PARAMS") }.getLongExtra("START_POSITION_MS", 0)
        assertTrue(resumed.toString(), resumed in 2400..2700)
        starts.forEach { next.onStartCommand(it, 0, 1) }
        val phone = next.switchableExoPlayer
        PostPage.until { phone.playbackState == Player.STATE_READY }
        assertEquals(1.5f, phone.playbackParameters.speed)
        assertTrue(phone.playWhenReady)
    }
}
