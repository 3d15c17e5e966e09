/*
 * Plays post 7 through PostPage.open, then simulates the user leaving the app and checks that
 * MainActivity switches to picture-in-picture.
 */
package pip

import androidx.test.platform.app.InstrumentationRegistry
import com.ixlator.wla.android.video.service.PostPage
import creatorsite.CreatorSiteStub
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.WhiteLabelAppConfig

/** Leaving the app while a post's video plays enters picture-in-picture. */
@RunWith(RobolectricTestRunner::class)
class PipControllerTest {
    private val site = CreatorSiteStub.start(0)

    @After
    fun siteDown() {
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun leavingTheAppWithTheVideoPlayingEntersPictureInPicture() {
        val (main, _) = PostPage.open(site)
        assertFalse(main.isInPictureInPictureMode)
        // callActivityOnUserLeaving runs the activity's onUserLeaveHint, as leaving with Home
        // would.
        InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(main)
        // A second of looper time lets any posted switch run.
        PostPage.idle(1)
        assertTrue(main.isInPictureInPictureMode)
    }
}
