/*
 * Checks that the accelerometer alone moves a playing video into the full-screen dialog and back.
 * A Robolectric accelerometer is registered with the sensor manager and auto-rotate is switched on
 * before PostPage.open plays post 7. turn() then feeds gravity readings to the registered
 * listeners and lets the main looper run. After each turn, the test checks where the media
 * container sits, the activity's requested orientation, and that the same media item kept playing.
 */
package com.ixlator.wla.android.video.overlay

import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.os.Looper
import android.hardware.SensorManager
import android.provider.Settings
import com.ixlator.wla.android.video.service.PostPage
import creatorsite.CreatorSiteStub
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import shared.WhiteLabelAppConfig

/** Turning the phone with a video post playing takes the player to full screen and back. */
@RunWith(RobolectricTestRunner::class)
class VideoFullScreenManagerTest {
    /**
     * The base URL property is not set here; PostPage.open sets it and siteDown clears it.
     */
    private val site = CreatorSiteStub.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
    /**
     * It reaches listeners only once addSensor has registered it with the manager.
     */
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)

    @After
    fun siteDown() {
        site.close()
        System.clearProperty(WhiteLabelAppConfig.BASE_URL_PROPERTY)
    }

    /** The accelerometer reads gravity along the phone's x axis (held sideways) or y axis (upright). */
    private fun turn(x: Float, y: Float) {
        // Calls each registered listener with x, y and 0; 9.8 is gravity in m/s².
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, y, 0f)).build())
        // 300 ms of looper time lets work the listener posted or delayed run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun turningThePhoneMovesThePlayingVideoIntoFullScreenAndBack() {
        sensors.addSensor(accelerometer)
        // Auto-rotate is on, as a user would have it, before the page opens.
        Settings.System.putInt(app.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
        val (main, service) = PostPage.open(site)
        val views = main.getVideoFullScreenViews()
        // The container's normal parent, kept to check the container comes back to it.
        val frame = views.mediaContainerParent
        assertSame(frame, views.mediaContainer.parent)
        val player = service.switchableExoPlayer
        // Kept to check by identity that neither move replaces the media item.
        val item = player.currentMediaItem
        assertTrue(player.playWhenReady)

        turn(9.8f, 0f)
        assertTrue(views.fullScreenDialog.isShowing)
        // In full screen the container has another parent but still holds the video view.
        assertNotSame(frame, views.mediaContainer.parent)
        assertSame(views.mediaContainer, views.videoView.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.requestedOrientation)
        assertTrue(player.playWhenReady)
        assertSame(item, player.currentMediaItem)

        // Gravity along y: the phone upright again.
        turn(0f, 9.8f)
        assertTrue(!views.fullScreenDialog.isShowing)
        assertSame(frame, views.mediaContainer.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.requestedOrientation)
        assertTrue(player.playWhenReady)
        assertSame(item, player.currentMediaItem)
    }
}
