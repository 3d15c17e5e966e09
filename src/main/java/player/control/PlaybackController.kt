/*
 * Starts and stops playback through a service connector and hands back the player once the service
 * is bound. startPlayback asks the connector to start, then waits on the connector's state flow
 * until the first bound state appears and takes the player from that state's binder. The private
 * filtering extension drops every state except bound ones. stop is passed straight to the
 * connector.
 */
package player.control

import app.media.model.PlaybackData
import com.ixlator.wla.android.video.service.PlaybackServiceConnector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import player.VideoPlayer

class PlaybackController(
    private val playerServiceBinder: PlaybackServiceConnector,
) : PlayerContract {

    override fun stop() {
        playerServiceBinder.stop()
    }

    override suspend fun startPlayback(
        playbackData: PlaybackData,
        startPosition: Long,
        autoPlay: Boolean,
    ): VideoPlayer {
        playerServiceBinder.startPlayback(
            playbackData,
            startPosition,
            autoPlay,
        )

        // first() suspends until a bound state is emitted, so the cast cannot fail. If the state
        // flow completes without ever emitting a bound state, first() throws
        // NoSuchElementException.
        return playerServiceBinder.state
            .asPlayerSessionFlow()
            .first().let { it as PlaybackServiceConnector.PlaybackServiceState.BoundState }
            .binder
            .getPlayer()
    }

    // Passes on only the states in which the service is bound.
    private fun Flow<PlaybackServiceConnector.PlaybackServiceState>.asPlayerSessionFlow() = object : Flow<PlaybackServiceConnector.PlaybackServiceState> {
        override suspend fun collect(collector: FlowCollector<PlaybackServiceConnector.PlaybackServiceState>) {
            this@asPlayerSessionFlow.collect(object : FlowCollector<PlaybackServiceConnector.PlaybackServiceState> {
                override suspend fun emit(value: PlaybackServiceConnector.PlaybackServiceState) {
                    // Non-bound states are skipped instead of ending collection, so startPlayback
                    // keeps waiting through them until the service binds.
                    if (value is PlaybackServiceConnector.PlaybackServiceState.BoundState) {
                        collector.emit(value)
                    }
                }
            })
        }
    }
}
