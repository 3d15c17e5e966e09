/*
 * Checks the download requirements that the Downloads screen's Wi-Fi-only switch sends to the
 * download service, under Robolectric. The helpers walk the activity's views to every Compose root
 * and flatten each unmerged semantics tree. They keep the nodes that carry a click action.
 * Clicking invokes that action directly, then advances the main looper so the work it posts runs.
 * requirementsSent drains the services the application has started and keeps the requirements
 * extra of each set-requirements intent, so every call also clears what it read.
 */
package app.offline.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Requirements
import com.ixlator.wla.android.offline.ui.DownloadsActivity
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
import org.robolectric.shadows.ShadowDialog
import shared.WhiteLabelAppConfig
import start.Host

/** The Downloads screen's Wi-Fi-only switch sets the download service's requirements. */
@RunWith(RobolectricTestRunner::class)
class OfflineRequirementsViewModelTest {
    private val site = CreatorSiteStub.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun siteDown() = site.close()

    /**
     * Runs the main looper's tasks over two seconds of the fake clock; a task delayed longer stays
     * queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Depth-first search: a view that is itself a test root is kept, and its children are still
     * searched.
     */
    private fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Uses the unmerged tree so that a toggle inside a merged row still shows up as a node of its
     * own.
     */
    private fun clickable(view: View) = roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    private fun click(node: SemanticsNode) {
        // The non-null assertion fails the test when a node declares OnClick without an action.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * nextStartedService returns null once the queue is empty, which ends the sequence; each read
     * intent is removed from the queue.
     */
    private fun requirementsSent(): List<Requirements?> = generateSequence { shadowOf(app).nextStartedService }
        .filter { it.action == DownloadService.ACTION_SET_REQUIREMENTS }
        .map { it.getParcelableExtra<Requirements>(DownloadService.KEY_REQUIREMENTS) }.toList()

    @Test
    fun theWifiOnlySwitchSetsTheDownloadRequirements() {
        System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, site.baseUrl())
        Host.bindPlaybackService(app)
        val downloads = Robolectric.buildActivity(DownloadsActivity::class.java, Intent(app, DownloadsActivity::class.java)).setup().get()
        idle()
        // The app bar's offline-content action: clickable, with no text and no button role.
        click(clickable(downloads.window.decorView).single {
            it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.Role) == null
        })
        // Discards whatever the screen sent while opening, so the assertion below sees only the
        // two toggles.
        requirementsSent()
        // A lambda, so that each click looks up the dialog's switch again after the dialog
        // recomposes.
        val switch = { clickable(ShadowDialog.getLatestDialog().window!!.decorView).single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        click(switch())
        click(switch())
        // Two toggles must give two sends in this order: any network first, then unmetered only.
        assertEquals(listOf(Requirements(Requirements.NETWORK), Requirements(Requirements.NETWORK_UNMETERED)), requirementsSent())
    }
}
