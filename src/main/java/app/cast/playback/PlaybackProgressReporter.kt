package app.cast.playback

import android.content.SharedPreferences
import androidx.core.content.edit
import app.cast.playback2.Player
import app.media.model.MediaSource
import app.media.model.MediaType
import app.media.model.MediaTypeMapper
import app.media.usecase.FinishedReport
import app.media.usecase.ProgressReport
import app.media.usecase.SendMediaFinishedUseCase
import app.media.usecase.SendMediaProgressTimeUseCase
import app.util.parseParams
import com.google.android.exoplayer2.Player as ExoPlayer
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import web.session.CreatorCookieStore

/**
 * Handles sending playback progress/finished status to the server for posted media elements (i.e. `MediaPost`),
 * and stores the progress of offline media in [SharedPreferences].
 */
class PlaybackProgressReporter(
    private val sendMediaProgressTimeUseCase: SendMediaProgressTimeUseCase,
    private val sendMediaFinishedUseCase: SendMediaFinishedUseCase,
    private val mediaTypeMapper: MediaTypeMapper,
    private val appCookieStore: CreatorCookieStore,
    private val offlineMediaProgress: SharedPreferences,
) : ExoPlayer.Listener {

    /**
     * Params used for successfully calling [SendMediaProgressTimeUseCase] and/or [SendMediaFinishedUseCase].
     */
    data class Params(
        val mediaSource: MediaSource,
        val mediaType: MediaType,
        val postId: Int,
    )

    companion object

    /**
     * The player can be referenced and removed elsewhere - e.g. when playback stops.
     */
    private lateinit var currentPlayer: Player

    private var params: Params? = null
    private var parsedCookies: Map<String, String>? = null

    /**
     * Holds the [Job] instance used for tracking & sending the progress.
     */
    private var progressJob: Job? = null

    /**
     * SupervisorJob keeps a failing send from cancelling the ticker or later sends.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Tracks the total duration of the [Player]'s playback or [-1 if the duration is unknown]
     */
    private var durationMs: Long = -1

    /**
     * As the [Player] sometimes broadcasts duplicate state/position changes, it might redundantly send
     * Progress Time.
     *
     * This stores the last progress time sent to the backend<br/>
     *
     * May be set to an equal value to [Player.getCurrentPosition] - that way the ticker will skip
     * reporting <br/>
     * [-1 to signal an "unset"/"empty state, forces the ticker to report progress]
     */
    private var lastSentPositionMs: Long = -1

    /**
     * Checks whether the player's current position is "too close" to the last sent position.
     * For duplicates, it should be 0, but sometimes Exoplayer throws weird states, and
     * on rare occasions triggers "position discontinuity" callback with seemingly exact same state.
     *
     * This is to "catch up" if that happens.
     */
    private fun isRecentlySent(position: Long?): Boolean {
        // A position within one second of the last one sent is skipped. For example, last 40_000
        // and position 40_600 differ by 600 and are skipped. A null position compares as -1. An
        // unset lastSentPositionMs (-1) never skips.
        return lastSentPositionMs != -1L &&
            abs((position ?: -1L) - lastSentPositionMs) < 1000
    }

    /**
     * Starts a coroutine job that will - on a regular 20-second interval - send the current progress time
     * to the backend.
     */
    private fun startProgressTicker() {
        // Only one ticker runs; repeated isPlaying=true callbacks do not stack tickers.
        if (progressJob != null) return

        progressJob = scope.launch {
            // The first tick waits 20 s, because the READY handler already reports once on its
            // own.
            delay(20_000)

            while (true) {
                // the player is read and the progress reported on the main thread
                withContext(Dispatchers.Main) { reportPosition(currentPlayer.currentPosition) }

                delay(20_000)
            }
        }
    }

    /**
     * Convenience method to cancel the [progressJob] if needed
     */
    private fun stopProgressTicker() {
        progressJob?.cancel()
        progressJob = null
    }

    /**
     * A quick & safe way to convert ms to seconds
     */
    private fun Long.toSeconds() = (this / 1_000).toInt()

    /**
     * Sends a [FinishedReport] to the backend.
     *
     * Should only be reported when playback stops naturally (with STATE_ENDED)
     */
    private fun reportFinished(seconds: Int) {
        val params = this.params ?: return
        when (val playbackSource = params.mediaSource) {
            is MediaSource.MediaPost -> {
                val report = FinishedReport(
                    params.postId.toString(),
                    mediaTypeMapper.toPlayerMediaType(params.mediaType),
                    seconds,
                )
                scope.launch {
                    sendMediaFinishedUseCase.execute(report, parsedCookies ?: emptyMap())
                }
            }
            is MediaSource.OfflineMedia -> {
                offlineMediaProgress.edit {
                    putInt(playbackSource.playbackId, seconds)
                }
            }
            else -> {}
        }
    }

    /**
     * Sends a [ProgressReport] to the backend.
     *
     * If this is called with `seconds == null`, it will not store the offline progress.
     */
    private fun sendProgress(seconds: Int?, params: Params) {
        when (val playbackSource = params.mediaSource) {
            is MediaSource.MediaPost -> {
                val report = ProgressReport(
                    params.postId.toString(),
                    mediaTypeMapper.toPlayerMediaType(params.mediaType),
                    seconds,
                )

                scope.launch {
                    sendMediaProgressTimeUseCase.execute(report, parsedCookies ?: emptyMap())
                }
            }
            is MediaSource.OfflineMedia -> {
                offlineMediaProgress.edit {
                    // A null seconds value leaves the stored offline progress unchanged.
                    seconds?.also {
                        putInt(playbackSource.playbackId, it)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Sends a [ProgressReport] to the backend *if* the current [Player] position is different to [lastSentPositionMs]
     */
    private fun reportPosition(position: Long? = null) {
        val params = this.params ?: return
        val seconds = position?.toSeconds()

        // Positions under one second become 0 seconds and are never sent, for example 999 ms.
        if (isRecentlySent(position) || (seconds != null && seconds <= 0)) {
            return
        }

        sendProgress(seconds, params)
        // After a null-position report this goes back to -1, so the next report is never
        // suppressed.
        lastSentPositionMs = position ?: -1
    }

    /**
     * Attaches the passed [Player] reference to the object internals for later reference.
     */
    fun attachPlayer(player: Player) {
        this.currentPlayer = player
        // Removing before adding keeps repeated attach calls from registering the listener twice.
        player.removeListener(this)

        player.addListener(this)
    }

    /**
     * Cleans-up the instance of [Player] when it's no longer needed.
     */
    fun detachPlayer() {
        // Needs an earlier attachPlayer; otherwise the lateinit read throws.
        currentPlayer.removeListener(this)

        stopProgressTicker() // a failsafe, as it's called in #onIsPlayingChanged as well

        // force report current position to server
        reportPosition(currentPlayer.currentPosition)

        // clear all store state
        durationMs = -1
        // The reset comes after the final report, so that report is still checked against the last
        // sent position.
        lastSentPositionMs = -1
    }

    /**
     * Binds the parameters of given playback to the reporter.
     * The class calls the backend only if the reporter has those set.
     */
    fun bindParams(params: Params) {
        this.params = params
        // Cookies are kept only for MediaPost; when there is none, the sends get an empty map.
        parsedCookies = when (val mediaSource = params.mediaSource) {
            is MediaSource.MediaPost -> appCookieStore.getCookie(mediaSource.url)?.parseParams()
            else -> null
        }

        // Resetting both fields makes the next READY read the duration again and send one report.
        durationMs = -1
        lastSentPositionMs = -1
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            startProgressTicker()
        } else {
            stopProgressTicker()

            // notify of paused state
            if (currentPlayer.playbackState == ExoPlayer.STATE_READY) {
                reportPosition(currentPlayer.currentPosition)
            }
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: ExoPlayer.PositionInfo,
        newPosition: ExoPlayer.PositionInfo,
        reason: Int,
    ) {
        // Only seeks are reported; automatic transitions and discontinuities while idle are
        // ignored.
        if (currentPlayer.playbackState == ExoPlayer.STATE_IDLE || reason != ExoPlayer.DISCONTINUITY_REASON_SEEK) return

        reportPosition(newPosition.positionMs)
    }

    /**
     * 1. on ended - reports the playback state as finished to the server
     * 2. on ready - sets up the ticker
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == ExoPlayer.STATE_ENDED) {
            // Falls back to the current position if no duration was recorded since the last bind.
            reportFinished((if (durationMs == -1L) currentPlayer.currentPosition else durationMs).toSeconds())
        }

        // The durationMs check runs this block once per bind, so a later READY after buffering
        // does not report again.
        if (playbackState == ExoPlayer.STATE_READY && durationMs == -1L) {
            durationMs = currentPlayer.duration

            reportPosition()
            startProgressTicker()
        }
    }
}
