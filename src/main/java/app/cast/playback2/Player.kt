package app.cast.playback2

import app.media.model.PlaybackData
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters

/** The app's player, local or on a cast device: an ExoPlayer Player with the app's own members. */
interface Player : com.google.android.exoplayer2.Player {
    val defaultTrackSelector: DefaultTrackSelector? get() = null
    val trackSelector: DefaultTrackSelector? get() = defaultTrackSelector
    val trackSelectionParameter: TrackSelectionParameters? get() = null
    val playbackSpeeds: FloatArray
    val castDeviceName: String? get() = null
    val mediaTag: String? get() = null
    val isAudioOnly: Boolean get() = false
    val isSubtitlesEnabled: Boolean get() = false
    val alwaysSeekable: Boolean get() = false
    val alwaysPlayable: Boolean get() = false

    fun setSubtitlesEnabled(enabled: Boolean)

    fun load(playbackData: PlaybackData, startTime: Long) {}

    fun getIsSleepTimerOn(): Boolean = PlayerDefaults.getIsSleepTimerOn(this)

    fun isDefaultState(): Boolean = PlayerDefaults.isDefaultState(this)

    /** Picture-in-picture needs a local video. */
    fun isPipSupported(): Boolean = castDeviceName == null && !isAudioOnly

    fun hasContentToShowLocally(): Boolean = castDeviceName == null

    /** The receiver playback runs on, or null for local playback. */
    fun receiverDescription(): String? = castDeviceName

    fun canPause(): Boolean = true
}

/** The default bodies of [Player]'s members, for Java implementors. */
object PlayerDefaults {
    @JvmStatic
    fun getIsSleepTimerOn(player: Player): Boolean = false

    /** Quality choices apply only to a player with its own track selector. */
    @JvmStatic
    fun isDefaultState(player: Player): Boolean = player.defaultTrackSelector != null
}

/** The player a [player.control.PlayerContract] hands out. */
typealias AppPlayer = Player
