/*
 * Runs MainActivity's in-app update flow against Play's FakeAppUpdateManager from a normal launch.
 * acceptedUpdate starts the app and checks that the first check shows nothing. It then offers an
 * urgent update, checks again, and accepts and starts the download. Each test then finishes the
 * download in its own way. Results are read from the texts of all TextViews under the decor view.
 * The restart snackbar's action must make the fake show its install splash, and a failed download
 * must show the failure text.
 */
package appupdate

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.R
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.ixlator.wla.android.main.MainActivity
import creatorsite.CreatorSiteStub
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shared.WhiteLabelAppConfig
import start.Host

/** From the app's start: MainActivity's update check against Play's fake update manager. */
@RunWith(RobolectricTestRunner::class)
class InAppUpdatesTest {
    /**
     * One site stub per test instance, closed after each test together with the base URL property.
     */
    private val site = CreatorSiteStub.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun siteDown() {
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Lists the view and all its descendants, depth first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Starts the app; Play then offers an urgent update, which the user accepts. */
    private fun acceptedUpdate(): Pair<MainActivity, FakeAppUpdateManager> {
        // The property must be set before the activity is built, which reads the base URL.
        System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, site.baseUrl())
        Host.bindPlaybackService(app)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        // Play offers an urgent update after the start's check; the next check finds it.
        val play = activity.appUpdateManager as FakeAppUpdateManager
        // The start's check found no update, so no dialog shows yet.
        assertFalse(play.isConfirmationDialogVisible)
        // 2_007_002 is the version code the fake offers; priority 5 is the top of Play's range.
        play.setUpdateAvailable(2_007_002)
        play.setUpdatePriority(5)
        // Re-runs the check by hand, as a later start would.
        activity.checkForAppUpdates()
        idle()
        assertTrue(play.isConfirmationDialogVisible)
        play.userAcceptsUpdate()
        // The fake needs the acceptance first; the download only starts after it.
        play.downloadStarts()
        return activity to play
    }

    /**
     * Texts of every TextView on screen, the snackbar's message included.
     */
    private fun texts(activity: MainActivity) =
        views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun anAvailableFlexibleUpdateIsStartedAndOnceDownloadedOffersARestart() {
        val (activity, play) = acceptedUpdate()
        play.downloadCompletes()
        idle()
        val text = texts(activity)
        assertTrue(text.toString(), app.getString(R.string.update_downloaded) in text)
        assertFalse(play.isInstallSplashScreenVisible)
        // The snackbar's action button, found by the Material library's view id and clicked.
        views(activity.window.decorView).first { it.id == com.google.android.material.R.id.snackbar_action }.performClick()
        // The install splash shows once the app asks Play to complete the update.
        assertTrue(play.isInstallSplashScreenVisible)
    }

    @Test
    fun aFailedDownloadSaysTheUpdateFailed() {
        val (activity, play) = acceptedUpdate()
        play.downloadFails()
        idle()
        val text = texts(activity)
        // The failure text must be on screen; the message lists all texts when it is missing.
        assertTrue(text.toString(), app.getString(R.string.update_failed) in text)
    }
}
