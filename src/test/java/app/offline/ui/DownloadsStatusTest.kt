/*
 * Checks that a post stored offline through OfflinePost.download reaches the page as
 * wlaDownloadsStatus events, which are read from the scripts that the recorded web view ran.
 */
package app.offline.ui

import creatorsite.CreatorSiteStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.WhiteLabelAppConfig
import start.RecordingWebView

/** Download status to the page: the page hears CustomEvent('wlaDownloadsStatus') with each download's post id, status and progress. */
@RunWith(RobolectricTestRunner::class)
class DownloadsStatusTest {
    private val site = CreatorSiteStub.start(0)

    @After
    fun siteDown() {
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun aDownloadTheAppAddsReachesThePageAsDownloaded() {
        val web = OfflinePost.download(site).first.get().webView
        // Cuts each status script down to the JSON between "detail: " and " }))", and drops
        // repeats so that each distinct status appears once, in order.
        val details = { RecordingWebView.of(web).scripts.map { it.first }.filter { "wlaDownloadsStatus" in it }
            .map { it.substringAfter("detail: ").substringBefore(" }))") }.distinct() }
        OfflinePost.until { "downloaded" in details().last() }

        // The page first hears an empty list and last hears the single finished download with
        // progress 1.0.
        assertEquals("[]", details().first())
        assertEquals("""[{"postId":42,"status":"downloaded","progress":1.0}]""", details().last())
    }
}
