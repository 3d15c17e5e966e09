package app.offline.ui

import app.offline.download.DownloadData

/** A download that has just started or has finished. */
sealed class DownloadEvent {
    abstract val download: DownloadData

    data class Started(override val download: DownloadData) : DownloadEvent()

    data class Finished(override val download: DownloadData) : DownloadEvent()
}
