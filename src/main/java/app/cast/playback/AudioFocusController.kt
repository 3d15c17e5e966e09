package app.cast.playback

import android.content.Context
import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import app.media.model.MediaTypeMapper
import app.media.model.PlaybackData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A little wrapper around [AudioManager] to ease focus control.
 *
 * Requests the (common) "AUDIOFOCUS_GAIN" focus with media usage and a
 * content type mapped from the played media type.
 */
class AudioFocusController(
    context: Context,
    private val mediaTypeMapper: MediaTypeMapper,
) : AudioManager.OnAudioFocusChangeListener {
    private val audioManager: AudioManager by lazy {
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        manager
    }

    /**
     * The focus request reference is stored, so we can abandon focus later.
     */
    private var focusRequest: AudioFocusRequestCompat? = null

    /**
     * Every time a potentially harmful audio focus change happens, we will emit it to
     * listeners.
     */
    private val focusEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * A shared [Flow] to collect the times the audio focus is lost (full or transient).
     */
    val focusFlow = focusEvents.asSharedFlow()

    /**
     * Requests a common "GAIN" focus, suitable for continuous playback. The
     * passed [PlaybackData] determines the content type of the attributes.
     */
    fun requestFocus(playbackData: PlaybackData) {
        // Releases any earlier request first, so at most one request is held and a repeated call
        // does not leave the old one registered.
        abandonFocus()

        val focusRequestBuilder =
            AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)

        val audioAttributeBuilder = AudioAttributesCompat.Builder().apply {
            setUsage(AudioAttributesCompat.USAGE_MEDIA)
            setContentType(
                mediaTypeMapper.mediaTypeCode(playbackData.type)
            )
        }
        focusRequestBuilder.setAudioAttributes(audioAttributeBuilder.build())
        focusRequestBuilder.setOnAudioFocusChangeListener(this)

        val request = focusRequestBuilder.build()

        AudioManagerCompat.requestAudioFocus(audioManager, request)
        // The request result is not checked; the request is stored either way, so abandonFocus
        // still releases it.
        focusRequest = request
    }

    fun abandonFocus() {
        val request = focusRequest
        if (request != null) {
            AudioManagerCompat.abandonAudioFocusRequest(audioManager, request)
            // Clearing the reference makes repeated abandonFocus calls do nothing.
            focusRequest = null
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Only losses are forwarded; a gain is ignored, and a duck-able transient loss counts as a
        // loss too.
        if (focusChange in listOf(
                AudioManager.AUDIOFOCUS_LOSS,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
            )
        ) {
            // tryEmit never suspends this callback. With no collector the event is discarded. If a
            // collector has not yet taken the one buffered event, further losses are dropped.
            focusEvents.tryEmit(Unit)
        }
    }
}
