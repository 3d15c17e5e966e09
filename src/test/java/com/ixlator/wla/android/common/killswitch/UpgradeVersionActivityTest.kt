/*
 * Checks the version gate reached by pull-to-refresh. A synthetic drag on the SwipeRefreshLayout
 * is followed by a forced end to the spinner animation. The looper is polled until some activity
 * with a component is started. Two site answers must each start UpgradeVersionActivity: a minimum
 * app version above the app's own, and a newer API version header. The upgrade screen's only
 * clickable node must then open the store listing for this package in the Play Store app.
 */
package com.ixlator.wla.android.common.killswitch

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixlator.wla.android.main.MainActivity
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
import org.robolectric.util.ReflectionHelpers
import shared.WhiteLabelAppConfig
import start.Host

@RunWith(RobolectricTestRunner::class)
class UpgradeVersionActivityTest {
    /**
     * Sets the base URL during construction, before any activity reads it.
     */
    private val site = CreatorSiteStub.start(0).also { System.setProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY, it.baseUrl()) }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun siteDown() {
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    /**
     * Returns the first view of the given type that passes the test, checking the view itself
     * before its children, depth first.
     */
    private fun <V : View> find(view: View, type: Class<V>, test: (View) -> Boolean = { true }): V? = when {
        type.isInstance(view) && test(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type, test) }
        else -> null
    }

    // The user pulls the page down; the app checks its version with the site.
    private fun pullToRefreshUntilStarted(main: MainActivity): Intent {
        val swipe = find(main.window.decorView, SwipeRefreshLayout::class.java)!!
        // One down time is shared by the whole gesture, so the events form a single drag.
        val t = SystemClock.uptimeMillis()
        // At x 100, the finger goes down at y 10, moves to 60 and then to 400, and lifts at 400.
        // That is a 390-pixel pull.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f,
            MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, 100f, y, 0))
        }
        // Robolectric draws no frames: the spinner's animation ends as the next frame would end it.
        ReflectionHelpers.callInstanceMethod<Unit>(swipe.getChildAt(1), "onAnimationEnd")
        // Up to 100 rounds, each idling 100 ms of fake time and sleeping 50 ms of real time. The
        // site stub can answer from other threads meanwhile, so the wait is bounded at about 5 s
        // of real time.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Skips started intents without a component and returns the first explicit one from
            // the enclosing function.
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }?.let { return it }
            Thread.sleep(50)
        }
        // Fails when no activity was started within the 100 rounds.
        error("nothing started")
    }

    @Test
    fun anUnsupportedVersionOpensTheUpgradeScreenWhoseButtonOpensThePlayStore() {
        Host.bindPlaybackService(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()

        // The site's answer: this app version is below the minimum.
        site.setMinimumAppVersion("3.0.0")
        val upgrade = pullToRefreshUntilStarted(main)
        assertEquals(UpgradeVersionActivity::class.java.name, upgrade.component?.className)

        // The site's API version header: this app's API client is outdated.
        site.setMinimumAppVersion("1.0.0")
        site.setApiVersion("2.0")
        assertEquals(UpgradeVersionActivity::class.java.name, pullToRefreshUntilStarted(main).component?.className)

        // Opens the upgrade screen from the first started intent.
        val screen = Robolectric.buildActivity(UpgradeVersionActivity::class.java, upgrade).setup().get()
        val root = find(screen.window.decorView, View::class.java) { it is RootForTest } as RootForTest
        // The first clickable node in the merged semantics is taken as the upgrade button.
        root.semanticsOwner.getAllSemanticsNodes(true).first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val store = shadowOf(screen).nextStartedActivity
        // The button must send a view intent for this package's store page, bound to the Play
        // Store app's package.
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("com.android.vending", store.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.dataString)
    }
}
