/*
 * Wraps an optional CastPlayer as a PlayerContract. stop stops and releases the player.
 * startPlayback loads the data at the start position only when shouldLoad is set, then returns
 * that same player. castSessionActive turns the player's session availability callbacks into a
 * Flow of booleans. Without a cast player, stop and the flow do nothing and startPlayback throws
 * CastingNotSupported.
 */
package com.ixlator.wla.android.video.player.switcher.provider

import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import player.control.PlayerContract
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.media.model.PlaybackData
import app.cast.playback.CastPlayer

class AppCastProvider(
    private val castPlayer: CastPlayer?
) : PlayerContract {

    /**
     * Thrown by startPlayback when the provider was built with a null cast player.
     */
    class CastingNotSupported : RuntimeException()

    override fun stop() {
        castPlayer?.let {
            it.stop()
            it.release()
        }
    }

    override suspend fun startPlayback(
        playbackData: PlaybackData,
        startPositionMs: Long,
        shouldLoad: Boolean
    ): CastPlayer {
        return castPlayer?.let {
            // With shouldLoad false the player is returned untouched, keeping whatever it already
            // holds.
            if (shouldLoad) {
                it.load(
                    playbackData,
                    startPositionMs
                )
            }
            it
        } ?: throw CastingNotSupported()
    }

    // Emits true or false as the cast player's session listener is notified.
    @OptIn(ExperimentalCoroutinesApi::class)
    val castSessionActive: Flow<Boolean> = callbackFlow {
        val statusCallback = object : SessionAvailabilityListener {
            override fun onCastSessionAvailable() {
                trySend(true)
            }

            override fun onCastSessionUnavailable() {
                trySend(false)
            }
        }
        castPlayer?.setSessionItem(statusCallback)
        // When the collector is cancelled the listener is cleared, so callbacks stop reaching a
        // closed channel.
        awaitClose {
            castPlayer?.setSessionItem(null)
        }
    }
}
