/*
 * Runs video playback in an Android service that owns a player wrapper, a media session and a
 * player notification. Start intents carry the playback data, a start position and an autoplay
 * flag. onStartCommand passes these to startPlayback, which skips media that is already set and
 * otherwise restarts the wrapper in a coroutine, then rebuilds the media session and ties the
 * notification to it. The notification listener moves the service into the foreground while its
 * notification is ongoing and stops the service when an ongoing one is cancelled. Bound clients
 * reach the service and its player through LocalBinder.
 */
package com.ixlator.wla.android.video.service

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.ixlator.wla.android.main.MainActivity
import com.ixlator.wla.android.offline.ui.DownloadsActivity
import com.google.android.exoplayer2.Player
import app.flow.FlowCombiner
import kotlinx.coroutines.launch
import app.media.model.MediaSource
import app.media.model.PlaybackData
import navigation.UpgradeParams
import app.cast.playback.ExoPlayerWrapper
import player.VideoPlayer
import app.core.StringResIds
import app.player.InjectedService

class ForegroundPlayerService : InjectedService() {
    /**
     * The item startPlayback last accepted; the notification adapter and session metadata read it,
     * and startPlayback compares against it to skip repeats.
     */
    var playbackData: PlaybackData? = null
        private set
    /**
     * Last bitmap Glide delivered; getCurrentLargeIcon returns it immediately while a new load
     * runs in the background.
     */
    private var artwork: Bitmap? = null
    private var mediaSession: MediaSessionCompat? = null
    private var mediaSessionConnector: MediaSessionConnector? = null
    /**
     * Must be assigned by the time onCreate collects its event flow, or that access throws.
     */
    lateinit var switchableExoPlayer: ExoPlayerWrapper
    private val descriptionAdapter by lazy { MediaDescriptionAdapter() }
    private val binder = LocalBinder()
    /**
     * Built on first use by setupMediaSession or releaseSession.
     */
    private val sessionNotification: PlayerNotificationManager by lazy {
        createNotificationBuilder()
    }

    /**
     * The adapter supplies the title, text, icon and tap intent; the listener drives the
     * foreground state from posted and cancelled notifications.
     */
    private fun createNotificationBuilder(): PlayerNotificationManager =
        PlayerNotificationManager
            .Builder(
                this,
                123123,
                "NOTIFICATION_CHANNEL_ID"
            )
            .setChannelNameResourceId(StringResIds.notificationChannelName)
            .setChannelDescriptionResourceId(StringResIds.notificationChannelDescription)
            .setMediaDescriptionAdapter(descriptionAdapter)
            .setNotificationListener(NotificationListener())
            .build()

    /**
     * The notification and the connector are detached from the player before the session and the
     * player are released, so neither keeps a reference to a released player.
     */
    private fun releaseSession() {
        sessionNotification.setPlayer(null)
        mediaSessionConnector?.setPlayer(null)
        mediaSessionConnector = null
        mediaSession?.release()
        mediaSession = null
        switchableExoPlayer.release()
    }

    /**
     * Called on every start command, so the previous connector is detached and the previous
     * session released before a new pair is made, leaving one live session.
     */
    private fun setupMediaSession() {
        val sessionNotification = sessionNotification
        sessionNotification.setUseNextAction(false)
        sessionNotification.setUsePreviousAction(false)
        this.mediaSessionConnector?.setPlayer(null)
        this.mediaSession?.release()
        val mediaSession =
            MediaSessionCompat(this, "MEDIA_SESSION_TAG")
        val mediaSessionConnector =
            MediaSessionConnector(mediaSession).also {
                it.setPlayer(switchableExoPlayer)
                it.setClearMediaItemsOnStop(false)
                // Runs whenever the connector asks, so it reflects the playbackData and duration
                // current at that moment, not at setup.
                it.setMediaMetadataProvider {
                    MediaMetadataCompat
                        .Builder()
                        .putString(
                            MediaMetadataCompat.METADATA_KEY_TITLE,
                            playbackData?.title
                        )
                        .putString(
                            MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
                            playbackData?.title
                        )
                        .putString(
                            MediaMetadataCompat.METADATA_KEY_ARTIST,
                            playbackData?.displaySubtitle
                        ).putLong(
                            MediaMetadataCompat.METADATA_KEY_DURATION,
                            switchableExoPlayer.duration
                        ).build()
                }
            }
        this.mediaSession = mediaSession
        this.mediaSessionConnector = mediaSessionConnector
        // The session is activated before its token is handed to the notification.
        mediaSession.isActive = true
        sessionNotification.setMediaSessionToken(
            mediaSession
                .sessionToken
        )
        sessionNotification.setColorized(true)
        sessionNotification.setPlayer(switchableExoPlayer)
        sessionNotification.setPriority(-1)
    }

    /**
     * Null data is ignored. A matching postId together with an equal mediaSource counts as already
     * set: a second intent for the same post and source with another start position returns here,
     * and the position is left as it was.
     */
    private fun startPlayback(
        data: PlaybackData?,
        startPositionMs: Long,
        autoPlay: Boolean
    ) {
        if (data == null) {
            return
        }

        // Nothing to do when the same media is already set.
        if (data.postId == playbackData?.postId && data.mediaSource == playbackData?.mediaSource) {
            return
        }
        // Stored before the coroutine runs, so the notification and metadata built right after
        // already see the new item.
        playbackData = data

        // Launched on the lifecycle scope, which is cancelled when the service is destroyed.
        lifecycle.coroutineScope.launch {
            switchableExoPlayer.apply {
                // The current media is stopped before the new data starts on the same wrapper.
                stop()
                startPlayback(data, startPositionMs, autoPlay)
            }
        }
    }

    /**
     * Hands in-process clients the LocalBinder.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        FlowCombiner.collectInto(
            switchableExoPlayer.eventFlow,
            lifecycleScope
        ) {
            // stopForeground(false) leaves the service's notification showing while taking the
            // service out of the foreground.
            stopForeground(false)
        }
    }

    override fun onDestroy() {
        releaseSession()
        super.onDestroy()
    }

    /**
     * The extra keys match those written by createPlaybackIntent; a missing position defaults to 0
     * and autoplay to true. The session is rebuilt for every non-null intent, even when
     * startPlayback returned early. A null intent, as in a sticky restart, skips both steps.
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        super.onStartCommand(intent, flags, startId)
        intent?.let {
            startPlayback(
                it.getParcelableExtra("PARAMS"),
                it.getLongExtra("START_POSITION_MS", 0L),
                it.getBooleanExtra("AUTO_PLAY", true)
            )
            setupMediaSession()
        }

        return START_STICKY
    }

    /**
     * Ends the service when the app's task is removed.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }

    inner class MediaDescriptionAdapter : PlayerNotificationManager.MediaDescriptionAdapter {
        /**
         * Falls back to an empty string when there is no data, since this method must return a
         * non-null title.
         */
        override fun getCurrentContentTitle(player: Player): String = playbackData?.title.orEmpty()

        override fun getCurrentContentText(player: Player): String? = playbackData?.displaySubtitle

        /**
         * Post media opens MainActivity with the post URL, and offline media opens
         * DownloadsActivity with the playback data. Any other source, or no data, gives no intent.
         * Request code 0 with FLAG_UPDATE_CURRENT makes each new intent update the extras of the
         * same pending intent.
         */
        override fun createCurrentContentIntent(player: Player): PendingIntent? =
            playbackData?.run {
                val context = this@ForegroundPlayerService
                val intent = when (val source = mediaSource) {
                    is MediaSource.MediaPost ->
                        MainActivity.createIntent(
                            context,
                            UpgradeParams(
                                source.url,
                                false
                            )
                        )
                        .apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    is MediaSource.OfflineMedia ->
                        DownloadsActivity.
                        createIntent(context, this)
                        .apply {
                            addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                            )
                        }
                    else -> return@run null
                }
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

        /**
         * Returns the cached bitmap synchronously and starts a load whose result reaches the
         * notification through callback.
         */
        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            loadArtwork(playbackData?.thumbnailUrl.orEmpty(), callback)
            return artwork
        }

        private fun loadArtwork(
            url: String,
            callback: PlayerNotificationManager.BitmapCallback?
        ) {
            Glide
                .with(this@ForegroundPlayerService)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Cached so the next synchronous call has an image to return.
                            artwork = resource
                            callback?.onBitmap(resource)
                        }

                        // Nothing is released here; artwork keeps the last bitmap.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
        }
    }

    inner class NotificationListener : PlayerNotificationManager.NotificationListener {
        override fun onNotificationPosted(
            notificationId: Int,
            notification: Notification,
            ongoing: Boolean
        ) {
            // Only ongoing notifications promote the service to the foreground.
            if (ongoing) {
                startForeground(notificationId, notification)
            }
        }

        override fun onNotificationCancelled(
            notificationId: Int,
            ongoing: Boolean
        ) {
            // Cancelling an ongoing notification ends the service, which leads to onDestroy and
            // releaseSession.
            if (ongoing) {
                stopSelf()
            }
        }
    }

    inner class LocalBinder : Binder() {
        fun getService(): ForegroundPlayerService =
            this@ForegroundPlayerService

        /**
         * Exposes the wrapper as a VideoPlayer.
         */
        fun getPlayer(): VideoPlayer = getService().switchableExoPlayer
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(
                context,
                ForegroundPlayerService::class.java
            )

        /**
         * The extra keys must stay identical to those read in onStartCommand.
         */
        fun createPlaybackIntent(
            context: Context,
            playbackData: PlaybackData,
            startPositionMs: Long,
            autoPlay: Boolean
        ): Intent {
            val intent = Intent(
                context,
                ForegroundPlayerService::class.java
            )
            intent.putExtra("PARAMS", playbackData)
            intent.putExtra("START_POSITION_MS", startPositionMs)
            intent.putExtra("AUTO_PLAY", autoPlay)
            return intent
        }

        /** The media session's metadata: the current item's title, subtitle and the duration. */
        @JvmStatic
        fun metadataFor(service: ForegroundPlayerService, player: Player): MediaMetadataCompat =
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, service.playbackData?.title)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, service.playbackData?.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, service.playbackData?.displaySubtitle)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player.duration)
                .build()
    }

    /** The intents under the names the playback service connector uses. */
    object Companion2 {
        /**
         * Forwards unchanged to the companion's createIntent.
         */
        @JvmStatic
        fun serviceIntent(context: Context): Intent = createIntent(context)

        /**
         * Forwards unchanged to createPlaybackIntent.
         */
        @JvmStatic
        fun startIntent(context: Context, playbackData: PlaybackData, startPositionMs: Long, autoPlay: Boolean): Intent =
            createPlaybackIntent(context, playbackData, startPositionMs, autoPlay)
    }
}
