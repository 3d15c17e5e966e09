/*
 * Opens the playing post's settings popup and clicks its Speed row, then the row for 1.5x, and
 * checks the player's speed and that the popup closed.
 */
package playbackcontrols

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.WidgetResIds
import com.ixlator.wla.android.video.service.PostPage
import creatorsite.CreatorSiteStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.WhiteLabelAppConfig

/** The playing video's settings menu sets the player's speed. */
@RunWith(RobolectricTestRunner::class)
class QualitySelectionPresenterTest {
    /**
     * The base URL property is set by PostPage.open and cleared by siteDown.
     */
    private val site = CreatorSiteStub.start(0)

    @After
    fun siteDown() {
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    @Suppress("UNCHECKED_CAST")
    private fun click(list: RecyclerView, position: Int) {
        // The row is built straight from the adapter: a holder for the position's view type is
        // created, bound and clicked.
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder.itemView.performClick()
        // A second of looper time lets the click's effects, such as a new list or a closed popup,
        // take hold.
        PostPage.idle(1)
    }

    @Test
    fun choosingASpeedInTheSettingsMenuSetsThePlayersSpeed() {
        val (main, service) = PostPage.open(site)
        main.findViewById<View>(WidgetResIds.settingsButton)!!.performClick()
        PostPage.idle(1)
        // The last PopupWindow shown in the app, the menu the button just opened.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val list = popup.contentView as RecyclerView
        // Row 0 opens the speed choices in the same list.
        click(list, 0) // Speed
        // Index 5 of those choices is 1.5, the speed asserted below.
        click(list, 5) // 0.25, 0.5, 0.75, 1, 1.25, 1.5, 2
        assertEquals(1.5f, service.switchableExoPlayer.playbackParameters.speed)
        // Choosing a speed also closes the menu.
        assertFalse(popup.isShowing)
    }
}
