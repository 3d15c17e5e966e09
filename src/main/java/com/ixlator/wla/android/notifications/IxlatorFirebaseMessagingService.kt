/*
 * Turns incoming Firebase push messages that carry a notification payload into system
 * notifications that open MainActivity. onMessageReceived drops data-only messages.
 * showNotification builds the launch intent, wraps it in an immutable PendingIntent and posts it
 * on the configured channel. One atomic counter in the companion supplies both the notification id
 * and the PendingIntent request code, so new posts do not replace earlier ones.
 */
package com.ixlator.wla.android.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.app.NotificationCompat
import app.core.AppConfig
import app.core.DrawableResIds
import app.core.StringResIds
import app.push.NotificationChannels
import app.push.HashPrefix
import com.ixlator.wla.android.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import deeplink.UpgradeParams
import java.util.concurrent.atomic.AtomicInteger

class IxlatorFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notification = remoteMessage.notification
        // Messages with no notification block post nothing, even when they carry data.
        if (notification != null) {
            showNotification(notification.title, notification.body, remoteMessage.data)
        }
    }

    private fun showNotification(
        title: String?,
        body: String?,
        data: Map<String, String>?
    ) {
        // A "url" entry routes through MainActivity.createIntent with UpgradeParams; without it
        // the intent just opens MainActivity.
        val params = data?.get("url")?.let { UpgradeParams(it, false) }
        val intent = params?.let { MainActivity.createIntent(this, it) }
            ?: Intent(this, MainActivity::class.java)
        // If MainActivity is already in the task, activities above it are cleared and it receives
        // this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The request code is the id the notification is posted under, so each one keeps its own
        // PendingIntent and extras.
        val notificationId = nextNotificationId()
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent rather than keeping
        // stale ones.
        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        val channelId = getString(StringResIds.notification_channel_id)
        // Color.parseColor throws IllegalArgumentException if the prefixed primaryColor is not a
        // valid colour string.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(DrawableResIds.ic_notification)
            .setColor(Color.parseColor(HashPrefix.withHash(AppConfig.INSTANCE.primaryColor)))
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel must exist before notify on Android 8+, or the notification is dropped.
        NotificationChannels.ensureChannel(this, channelId)
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    companion object {
        private val notificationIdCounter = AtomicInteger(0)

        /**
         * The first id is 1, and the counter restarts when the process restarts, so ids can repeat
         * across process lifetimes.
         */
        fun nextNotificationId(): Int = notificationIdCounter.incrementAndGet()
    }
}
