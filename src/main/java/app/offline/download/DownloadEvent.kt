package app.offline.download

/** A download picked for playback. */
data class DownloadEvent(val data: DownloadData)
