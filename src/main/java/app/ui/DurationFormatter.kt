package app.ui

import com.google.android.exoplayer2.util.Util
import java.util.Formatter
import java.util.Locale

/**
 * Formats a duration in milliseconds as the player's time bar does: "mm:ss", or "h:mm:ss" from
 * one hour on.
 */
object DurationFormatter {
    fun format(durationMs: Long): String {
        val builder = StringBuilder()
        return Util.getStringForTime(builder, Formatter(builder, Locale.getDefault()), durationMs)
    }
}
