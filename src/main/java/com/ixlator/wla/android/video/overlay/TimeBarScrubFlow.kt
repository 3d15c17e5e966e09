package com.ixlator.wla.android.video.overlay

import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.ui.f_2.f_3
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/** Emits the reported playback position, and the scrub position while the user scrubs the time bar. */
fun collectTimeBarScrubs(provider: PlayerViewProvider): Flow<Long> = channelFlow {
    var scrubbing = false

    // Reported positions are dropped while scrubbing, so they cannot overwrite the scrub position.
    val scrubListener = f_3 { position, _ ->
        if (!scrubbing) {
            trySend(position)
        }
    }

    val timeBarListener = object : TimeBar.OnScrubListener {
        override fun onScrubMove(timeBar: TimeBar, position: Long) {
            trySend(position)
        }

        // Stopping emits nothing; reported positions flow again afterwards.
        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            scrubbing = false
        }

        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            scrubbing = true
            trySend(position)
        }
    }

    provider.playerControlView2.D0(scrubListener)
    provider.timeBarView.addListener(timeBarListener)

    // Both listeners are removed when collection ends.
    awaitClose {
        provider.playerControlView2.E0(scrubListener)
        provider.timeBarView.removeListener(timeBarListener)
    }
}
