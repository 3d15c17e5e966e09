/*
 * Opens a post page whose response includes a next video. It waits for the end overlay's Compose
 * tree to show that video's title, then clicks "Play next". The overlay must then drop the title,
 * and a web view must load the next video's supporters page. Nodes are found by reading the
 * overlay root's semantics tree again on each lookup.
 */
package app.video.endoverlay

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.WidgetResIds
import com.ixlator.wla.android.video.service.PostPage
import creatorsite.CreatorSiteStub
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.WhiteLabelAppConfig

/** When the post's video ends, the overlay shows its next video, and "play next" opens it. */
@RunWith(RobolectricTestRunner::class)
class VideoEndOverlayControllerTest {
    private val site = CreatorSiteStub.start(0)

    @After
    fun siteDown() {
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    /**
     * Flattens a semantics tree depth first, the node itself included.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun theEndedVideoShowsItsNextVideoWhosePlayNextOpensIt() {
        // The string is a JSON fragment with a nextVideo object (id 8, path videos/8, title
        // "Eight") handed to PostPage.open.
        val (main, _) = PostPage.open(site, ""","nextVideo":{"id":8,"path":"videos/8","publishDate":"2026-12-01T10:00:00Z",""" +
            """"thumbnailUrl":"${site.baseUrl()}/8.jpg","title":"Eight"}""")
        // The ComposeView's first child is the Compose root whose semantics the test reads.
        val overlay = main.findViewById<ComposeView>(WidgetResIds.videoEndOverlayView)!!.getChildAt(0) as ViewRootForTest
        // Keys nodes by their joined text. Nodes without text share the null key, and with
        // duplicate texts the last node wins.
        fun texts() = nodes(overlay.semanticsOwner.rootSemanticsNode).associateBy { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        PostPage.until(500) { texts()["Eight"] != null }
        assertNotNull(texts()["Eight"])
        // Invokes the button's click action directly instead of sending a touch.
        texts()["Play next"]!!.config[SemanticsActions.OnClick].action!!()
        PostPage.idle()
        // The overlay no longer shows the next video once it has been opened.
        assertNull(texts()["Eight"])
        val next = "https://storefront.example/supporters/videos/8"
        // The next video's path, videos/8, becomes a supporters page URL in one of the activity's
        // web views.
        assertTrue(PostPage.webViews(main.window.decorView).any { shadowOf(it).lastLoadedUrl == next })
    }
}
