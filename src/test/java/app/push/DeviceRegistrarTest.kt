package app.push

import android.os.Looper
import android.webkit.WebView
import com.ixlator.wla.android.main.MainActivity
import creatorsite.CreatorSiteStub
import firebasestandin.FirebaseStandIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.WhiteLabelAppConfig
import start.Host
import start.RecordingWebView

/** Push registration: a /supporters page in the history gets the device and its messaging token. */
@RunWith(RobolectricTestRunner::class)
class DeviceRegistrarTest {
    /**
     * Sets the base URL while the field initialises, so it is in place before the test builds any
     * activity.
     */
    private val site = CreatorSiteStub.start(0).also { System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, it.baseUrl()) }

    @After
    fun siteDown() = site.close()

    @Test
    fun aSupportersPageRegistersTheDeviceWithItsToken() {
        val app = RuntimeEnvironment.getApplication()
        Host.bindPlaybackService(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val web: WebView = main.getWebView()
        val client = shadowOf(web).webViewClient
        // Calls the client as the browser would after a navigation. The last argument means it is
        // not a reload.
        client.doUpdateVisitedHistory(web, "https://storefront.example/about", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A page outside the supporters path must not run the registration script.
        assertTrue(RecordingWebView.of(web).scripts.none { "MobileDevice.register" in it.first })

        // The browser's part: the page's history moves to a supporters page.
        web.loadUrl("https://storefront.example/supporters/home")
        // Reports the same URL the web view just loaded, so the history change and the loaded page
        // agree.
        client.doUpdateVisitedHistory(web, "https://storefront.example/supporters/home", false)
        Host.asked(web, "MobileDevice.register")
        val script = RecordingWebView.of(web).scripts.first { "MobileDevice.register" in it.first }.first
        // Passing the script as the assertion message prints it when the token is missing.
        assertTrue(script, FirebaseStandIn.messaging.registrationToken in script)
    }
}
