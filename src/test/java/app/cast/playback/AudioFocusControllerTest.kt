/*
 * Checks, under Robolectric, that the playback service opened for a post asks for media audio
 * focus with the movie content type, and that a transient focus loss reported to that request's
 * listener clears the player's playWhenReady. Each test starts its own creator-site stub, and the
 * @After method closes it and clears the base-URL system property so that neither reaches the next
 * test.
 */
package app.cast.playback

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import com.ixlator.wla.android.video.service.PostPage
import creatorsite.CreatorSiteStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.WhiteLabelAppConfig

/** A playing post holds media audio focus for its content type, and losing the focus pauses it. */
@RunWith(RobolectricTestRunner::class)
class AudioFocusControllerTest {
    private val site = CreatorSiteStub.start(0)

    @After
    fun siteDown() {
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun losingTheAudioFocusPausesThePlayingPost() {
        val player = PostPage.open(site).second.switchableExoPlayer
        assertTrue(player.playWhenReady)
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Robolectric's audio manager shadow keeps the latest focus request along with its
        // listener, so the test can act as the other app below.
        val focus = shadowOf(audio).lastAudioFocusRequest
        assertEquals(AudioAttributes.USAGE_MEDIA, focus.audioFocusRequest.audioAttributes.usage)
        assertEquals(AudioAttributes.CONTENT_TYPE_MOVIE, focus.audioFocusRequest.audioAttributes.contentType)

        // Another app takes the focus for a moment (a call, a navigation prompt).
        focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        // Gives the app a turn to act on the focus change before playWhenReady is read.
        PostPage.idle(1)
        assertFalse(player.playWhenReady)
    }
}
