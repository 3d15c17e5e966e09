package logging

import android.util.Log

/**
 * Records an unexpected but non-fatal problem.
 */
object Logger {
    fun logException(throwable: Throwable) {
        Log.e("Logger", throwable.message, throwable)
    }
}
