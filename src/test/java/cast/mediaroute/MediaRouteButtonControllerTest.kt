package cast.mediaroute

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.mediarouter.app.MediaRouteButton
import app.core.R
import castdevice.ShadowCastContext
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.ixlator.wla.android.main.MainActivity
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
import shared.WhiteLabelAppConfig
import start.Host

/** From the app's start: MainActivity's route button with the Cast device stand-in. */
@RunWith(RobolectricTestRunner::class)
class MediaRouteButtonControllerTest {
    private val site = CreatorSiteStub.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun siteDown() {
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    /**
     * Advances the main looper by one second of fake time, so state changes reach the view.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Collects every WebView below the given view, depth first.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theRouteButtonShowsOnceACastDeviceIsFoundAndThePageHasLoggedIn() {
        System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, site.baseUrl())
        Host.bindPlaybackService(app)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        // Fails if the layout has no cast button.
        val button = activity.findViewById<MediaRouteButton>(R.id.castButton)!!
        assertEquals(View.GONE, button.visibility)
        // A Cast device appears on the network: the stand-in tells the listeners the app registered.
        ShadowCastContext.shadowOf(CastContext.getSharedInstance(activity)).castStateListeners.toList()
            .forEach { it.onCastStateChanged(CastState.NOT_CONNECTED) }
        idle()
        // A device alone is not enough: the page has not logged in yet.
        assertEquals(View.GONE, button.visibility)
        // The page signs in: its supporters page reports its URL.
        val web = webViews(activity.window.decorView).first { shadowOf(it).lastLoadedUrl?.startsWith("https://") == true }
        web.loadUrl("https://storefront.example/supporters")
        val bridge = shadowOf(web).getJavascriptInterface("Android")!!
        // Calls the no-argument bridge method by reflection, as the page's script would after a
        // URL change.
        bridge.javaClass.getMethod("onUrlChanged").invoke(bridge)
        idle()
        // A device together with a signed-in page shows the button.
        assertEquals(View.VISIBLE, button.visibility)
        // The device leaves the network: the button goes with it.
        ShadowCastContext.shadowOf(CastContext.getSharedInstance(activity)).castStateListeners.toList()
            .forEach { it.onCastStateChanged(CastState.NO_DEVICES_AVAILABLE) }
        idle()
        assertEquals(View.GONE, button.visibility)
    }
}
