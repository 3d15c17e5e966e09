package app.cast.playback

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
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

/** Job 11: a post streamed over a metered (cellular) connection has its video capped at 480p; on Wi-Fi it is not. */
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
}
