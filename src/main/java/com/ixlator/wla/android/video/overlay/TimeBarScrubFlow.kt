/*
 * Produces a cold flow of playback positions from two listener sources: periodic progress updates
 * from the control view and scrub events from the time bar. A shared scrubbing flag mutes progress
 * updates from scrub start to scrub stop, so during a drag only the user's scrub positions are
 * emitted. Both listeners are registered when collection starts and removed when the collector
 * cancels.
 */
package com.ixlator.wla.android.video.overlay

import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/** Emits the reported playback position, and the scrub position while the user scrubs the time bar. */
fun collectTimeBarScrubs(provider: PlayerViewProvider): Flow<Long> = channelFlow {
    var scrubbing = false

    val scrubListener = StyledPlayerControlView.ProgressUpdateListener { position, _ ->
        if (!scrubbing) {
            trySend(position)
        }
    }

    val timeBarListener = object : TimeBar.OnScrubListener {
        override fun onScrubMove(timeBar: TimeBar, position: Long) {
            trySend(position)
        }

        // Stop sends nothing itself; the next progress update after the flag clears resumes the
        // stream.
        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            scrubbing = false
        }

        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            scrubbing = true
            trySend(position)
        }
    }

    provider.playerControlView.addProgressListener(scrubListener)
    provider.timeBarView.addListener(timeBarListener)

    awaitClose {
        provider.playerControlView.removeProgressListener(scrubListener)
        provider.timeBarView.removeListener(timeBarListener)
    }
}
