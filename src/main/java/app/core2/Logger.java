/*
 * Logging contract: a current level, plus a call taking tag, level, message and throwable.
 */
package app.core2;

public interface Logger {

    LogLevel getLevel();

    void log(String tag, LogLevel level, String message, Throwable throwable);

    enum LogLevel {
        Verbose, Debug, Info, Warn, Error;
    }

}
