package app.offline.endoverlay

/** Logs a failure of the download of the post with the given id. */
internal fun logPostError(error: Throwable, id: String) {
    PostErrorLogger.logPostError(error, id)
}
