/*
 * Drives the whole review path from app start. A site stub serves review settings with the popup
 * enabled. MainActivity loads its web page. Calls through the page's "Android" JavaScript bridge
 * report URL changes and opened videos. Process starts are fed to the lifecycle observer the
 * application holds. Success is counted as app_rating_requested analytics events. The count taken
 * before the scenario is the baseline, so events that came earlier do not matter.
 */
package app.review

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixlator.wla.android.application.WhiteLabelApplication
import com.ixlator.wla.android.main.MainActivity
import creatorsite.CreatorSiteStub
import firebasestandin.FirebaseStandIn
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

/** From the app's start: the review observer WhiteLabelApplication registers, through Play's FakeReviewManager. */
@RunWith(RobolectricTestRunner::class)
class ReviewLifecycleObserverTest {
    private val site = CreatorSiteStub.start(0)
    private val app = RuntimeEnvironment.getApplication() as WhiteLabelApplication

    @After
    fun siteDown() {
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    /**
     * Advances the main looper by one second of fake time, so work the app posted in reply to a
     * call runs.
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

    /**
     * Finds the bridge method by name through reflection and takes the first overload. The
     * arguments must match that method's parameters. The looper is idled afterwards so the call's
     * effects land.
     */
    private fun call(web: WebView, method: String, vararg args: Any) {
        val bridge = shadowOf(web).getJavascriptInterface("Android")!!
        bridge.javaClass.methods.first { it.name == method }.invoke(bridge, *args)
        idle()
    }

    /**
     * Counts the review requests logged so far across all events, not only those of this test.
     */
    private fun requested() = FirebaseStandIn.analytics.events.count { it.first == "app_rating_requested" }

    @Test
    fun afterEnoughStartsAndOpenedPostsASupportersPageLaunchesTheReview() {
        // The settings response enables the popup, so only the counters decide.
        site.route("GET", CreatorSiteStub.API + "/app_review_settings") { CreatorSiteStub.Response(200, """{"popupEnabled":true}""") }
        System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, site.baseUrl())
        Host.bindPlaybackService(app)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        // Takes the web view showing an https page; any other web views are skipped.
        val web = webViews(activity.window.decorView).first { shadowOf(it).lastLoadedUrl?.startsWith("https://") == true }
        val before = requested()
        // Loads the URL, then tells the bridge that it changed, as the page's own script would.
        fun visit(url: String) {
            web.loadUrl(url)
            call(web, "onUrlChanged")
        }
        // A first start: not eligible, the supporters page asks for no review.
        visit("https://storefront.example/supporters")
        assertEquals(before, requested())
        val limit = SharedPreferencesReviewStore.DEFAULT_COUNTER_LIMIT
        // Each redirect to a distinct video path is expected to count as one opened post; L
        // redirects reach the limit.
        repeat(limit) { call(web, "handleRedirect", "https://storefront.example/supporters/videos/$it") }
        // The next starts of the process, as Android reports them to the observer the app registered.
        repeat(limit) { app.inAppReviewLifecycleObserver.onCreate(ProcessLifecycleOwner.get()) }
        visit("https://storefront.example/supporters/posts")
        // Only once both counters reach the limit does a supporters page log exactly one request.
        assertEquals(before + 1, requested())
    }
}
