/*
 * Builds the messaging service under Robolectric and passes RemoteMessage bundles straight to
 * onMessageReceived, then checks which messages become notifications. The "gcm.n." keys give a
 * message the notification title and body that RemoteMessage reads. A message that carries only
 * "url" is data-only and must post nothing. The content intent of each posted notification is
 * launched as MainActivity, which must load that notification's own url.
 */
package com.ixlator.wla.android.notifications

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.ixlator.wla.android.main.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Host

@RunWith(RobolectricTestRunner::class)
class IxlatorFirebaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each pair becomes a string extra of the bundle the message wraps; a later pair with the same
     * key overwrites an earlier one.
     */
    private fun message(vararg entries: Pair<String, String>) = RemoteMessage(Bundle().apply { entries.forEach { putString(it.first, it.second) } })

    @Test
    fun aPushWithAUrlPostsANotificationWhoseTapOpensThatPage() {
        Host.bindPlaybackService(app)
        // create() runs only onCreate; no delivery path is involved, since messages are handed
        // over directly.
        val service = Robolectric.buildService(IxlatorFirebaseMessagingService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val url = "https://storefront.example/supporters/posts/42"

        // A data-only message shows nothing.
        service.onMessageReceived(message("url" to url))
        // A data-only message posts nothing.
        assertEquals(0, notifications.allNotifications.size)

        service.onMessageReceived(message("gcm.n.e" to "1", "gcm.n.title" to "New post", "gcm.n.body" to "Watch it now", "url" to url))
        val other = "https://storefront.example/supporters/posts/43"
        // A second message with a different url shows that each notification keeps its own tap
        // target, not the latest url.
        service.onMessageReceived(message("gcm.n.e" to "1", "gcm.n.title" to "Another post", "gcm.n.body" to "Read it", "url" to other))
        val posted = notifications.allNotifications
        // Both titles remain, so the two messages did not replace each other's notification.
        assertEquals(listOf("New post", "Another post"), posted.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() })

        // Each notification's tap opens its own page.
        for ((notification, expected) in posted.zip(listOf(url, other))) {
            // savedIntent is the intent the PendingIntent wraps; launching it as MainActivity
            // plays the part of the tap.
            val tap = shadowOf(notification.contentIntent).savedIntent
            val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
            // One second of looper time lets the deep-linked page load before lastLoadedUrl is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(expected, shadowOf(main.getWebView()).lastLoadedUrl)
        }
    }
}
