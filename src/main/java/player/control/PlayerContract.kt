package player.control

import app.media.model.PlaybackData
import player.VideoPlayer

/**
 * A place playback can run: the local playback service or a cast device.
 */
interface PlayerContract {
    fun stop()

    suspend fun startPlayback(
        playbackData: PlaybackData,
        startPosition: Long,
        autoPlay: Boolean,
    ): VideoPlayer
}
