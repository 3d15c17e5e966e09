package app.cast.playback

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.ixlator.wla.android.video.service.PostPage
import creatorsite.CreatorSiteStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import shared.WhiteLabelAppConfig

/**
 * The engine plays a post's offline copy once its download has completed, else the
 * stream; streamed over a metered (cellular) connection its video is capped at 480p, on Wi-Fi not.
 */
@RunWith(RobolectricTestRunner::class)
class ExoPlayerWrapperTest {
    private val site = CreatorSiteStub.start(0)

    @After
    fun siteDown() {
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    private fun maxHeightOn(network: Int): Int {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            network, 0, true, NetworkInfo.State.CONNECTED))
        return PostPage.open(site).second.switchableExoPlayer.trackSelector!!.parameters.maxVideoHeight
    }

    @Test
    fun aPostStreamedOnACellularConnectionIsCappedAt480p() = assertEquals(480, maxHeightOn(ConnectivityManager.TYPE_MOBILE))

    @Test
    fun aPostStreamedOnWifiIsNotCapped() = assertEquals(Int.MAX_VALUE, maxHeightOn(ConnectivityManager.TYPE_WIFI))

    /** The post's download in [state], kept in the app's download index before the post is opened; the cache key the engine plays. */
    private fun cacheKeyPlayedWithDownload(state: Int): String? {
        val app = RuntimeEnvironment.getApplication()
        val request = DownloadRequest.Builder("7", Uri.parse(site.baseUrl() + "/media/7.wav")).setCustomCacheKey("offline-7").build()
        DefaultDownloadIndex(StandaloneDatabaseProvider(app)).putDownload(
            Download(request, state, 0, 0, if (state == Download.STATE_COMPLETED) 32556 else 0, 0, 0))
        return PostPage.open(site).second.switchableExoPlayer.currentMediaItem!!.localConfiguration!!.customCacheKey
    }

    @Test
    fun aCompletedDownloadIsPlayedFromTheOfflineCopy() = assertEquals("offline-7", cacheKeyPlayedWithDownload(Download.STATE_COMPLETED))

    @Test
    fun aDownloadStillRunningLeavesThePostStreamed() = assertEquals(null, cacheKeyPlayedWithDownload(Download.STATE_DOWNLOADING))

    /** An HLS post (three two-second segments) plays for the length its playlist gives, and the site hears its end. */
    @Test
    fun anHlsPostPlaysForItsPlaylistsLengthAndItsWatchTimeReachesTheSite() {
        site.store["hls/7"] = 3
        val player = PostPage.open(site, media = "7.m3u8").second.switchableExoPlayer
        assertEquals(6000L, player.duration)
        PostPage.until(100) { site.store["videos/7/finished"] != null }
        assertEquals(6, site.store["videos/7/finished"])
    }
}
