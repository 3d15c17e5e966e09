/*
 * Checks that starting MainActivity loads di2's Koin module into the global Koin context. The test
 * resolves ApiRepository, MediaDataGateway and SubscriptionGateway twice each and asserts each
 * resolution is the same object. Next it opens the Downloads screen through the page's Android
 * bridge, building the activity from the recorded start. Finally it reads the ApiRepository held
 * by the screen's media-data use case through reflection, which ties the test to that private
 * field's name.
 */
package di2

import androidx.lifecycle.ViewModelProvider
import app.media.api.MediaDataGateway
import app.media.usecase.MediaDataUseCase
import app.offline.ui.DownloadsViewModel2
import app.repository.ApiRepository
import app.subscription.SubscriptionGateway
import app.webview.WebViewComponent
import com.ixlator.wla.android.main.MainActivity
import com.ixlator.wla.android.offline.ui.DownloadsActivity
import com.ixlator.wla.android.video.service.PostPage
import creatorsite.CreatorSiteStub
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.WhiteLabelAppConfig
import start.Host

/** di2's Koin module joins the app's start: its three singletons, and the ApiRepository the Downloads screen's media data goes through. */
@RunWith(RobolectricTestRunner::class)
class AppModulesTest {
    /**
     * Started on any free port (0); its base URL is set as a property inside the test.
     */
    private val site = CreatorSiteStub.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun siteDown() {
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun theModulesSingletonsServeTheJobs() {
        System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, site.baseUrl())
        // Wired before MainActivity is built, so any bind it makes during setup reaches the
        // service.
        Host.bindPlaybackService(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        PostPage.idle()
        val koin = GlobalContext.get()
        val api = koin.get<ApiRepository>()
        // assertSame compares identity, so a binding that builds a new object on each get would
        // fail here.
        assertSame(api, koin.get<ApiRepository>())
        assertSame(koin.get<MediaDataGateway>(), koin.get<MediaDataGateway>())
        assertSame(koin.get<SubscriptionGateway>(), koin.get<SubscriptionGateway>())

        // The page's WebView is the one that has loaded an https URL.
        val web = PostPage.webViews(main.window.decorView).first { shadowOf(it).lastLoadedUrl?.startsWith("https://") == true }
        // Drains the activities recorded so far, so the next one popped is the one openDownloads
        // starts.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        (shadowOf(web).getJavascriptInterface("Android") as WebViewComponent.DownloadBridge).openDownloads()
        val downloads = Robolectric.buildActivity(DownloadsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // A ViewModelProvider on the activity returns the view model the screen itself uses.
        val mediaData = ViewModelProvider(downloads.get())[DownloadsViewModel2::class.java].mediaData
        // Reflection reads MediaDataUseCase's private field mediaDataApi; renaming that field
        // breaks this test.
        val mediaDataApi = MediaDataUseCase::class.java.getDeclaredField("mediaDataApi").apply { isAccessible = true }
        assertSame(api, mediaDataApi.get(mediaData))
        // Destroys the screen and drains the looper so Compose's disposal runs before the test
        // ends.
        Host.end(downloads)
    }
}
