package shared

import android.util.Log
import javax.inject.Inject
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.core.logger.MESSAGE

/**
 * Writes the shared library's (Koin's) errors to the Android log.
 */
class SharedLibraryLogger @Inject constructor() : Logger(Level.ERROR) {
    override fun display(level: Level, msg: MESSAGE) {
        Log.println(if (level == Level.ERROR) Log.ERROR else Log.INFO, "SharedLibrary", msg)
    }
}
