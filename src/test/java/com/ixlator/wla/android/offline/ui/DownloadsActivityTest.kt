/*
 * Starts MainActivity against CreatorSiteStub and calls openDownloads on the site's "Android"
 * interface. It then follows the started intent into DownloadsActivity. With nothing stored, the
 * Compose texts of that screen must include the title for having no video downloads. The helpers
 * collect every view of a given type in a tree and flatten semantics trees, so that texts from
 * every Compose root are gathered.
 */
package com.ixlator.wla.android.offline.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.StringResIds
import app.webview.WebViewComponent
import com.ixlator.wla.android.main.MainActivity
import creatorsite.CreatorSiteStub
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.WhiteLabelAppConfig
import start.Host

/** The page's "Android".openDownloads() opens the Downloads screen, which shows its empty state. */
@RunWith(RobolectricTestRunner::class)
class DownloadsActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own stub, and siteDown
     * closes it.
     */
    private val site = CreatorSiteStub.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun siteDown() = site.close()

    /**
     * Two seconds of looper time, used for every wait in this test.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * The view itself comes first if it matches, followed by matching descendants in depth-first
     * order.
     */
    private fun <T> all(view: View, type: Class<T>): List<T> = (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList())

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun openDownloadsStartsTheDownloadsScreenShowingTheEmptyState() {
        System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, site.baseUrl())
        Host.bindPlaybackService(app)
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        idle()
        val web = all(main.window.decorView, WebView::class.java).first { shadowOf(it).lastLoadedUrl?.startsWith("https://") == true }
        // count() consumes the sequence, draining the starts recorded so far so that the next one
        // read comes from openDownloads.
        generateSequence { shadowOf(app).nextStartedActivity }.count()
        (shadowOf(web).getJavascriptInterface("Android") as WebViewComponent.DownloadBridge).openDownloads()
        // After the drain, this is the intent that openDownloads started.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DownloadsActivity::class.java.name, intent.component?.className)

        val downloads = Robolectric.buildActivity(DownloadsActivity::class.java, intent).setup().get()
        idle()
        // Gathers the text of every node in every Compose root of the screen.
        val texts = all(downloads.window.decorView, ViewRootForTest::class.java)
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // The failure message lists every text that was found, so a missing title shows what
        // appeared instead.
        assertTrue(texts.toString(), downloads.getString(StringResIds.noVideoDownloadsTitle) in texts)
    }
}
