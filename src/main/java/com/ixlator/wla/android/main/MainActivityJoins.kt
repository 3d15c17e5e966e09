package com.ixlator.wla.android.main

import app.common.ui.Coordinates
import app.media.model.MediaData
import app.media.model.MediaState
import app.offline.endoverlay.MediaPopupMenu
import app.offline.ui.observeDownloads
import app.offline.ui.reportDownloadStatus
import app.video.MediaPostDependencies
import app.video.PlayerHost
import android.webkit.WebView
import cast.mediaroute.CastingHost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

// MainActivity's names for the members of the hosts it delegates to.

@Suppress("UNCHECKED_CAST")
internal val CastingHost.isCastConnected get() = castSession() as Flow<Boolean>

@Suppress("UNCHECKED_CAST")
internal val PlayerHost.playerState get() = videoSession as StateFlow<MediaState>

internal val PlayerHost.mediaPostFocusEvents get() = pageLoadingState

internal fun PlayerHost.openMediaPost(url: String) = setSource(url, true)

internal fun PlayerHost.updateMediaPostUrl(url: String, autoPlay: Boolean) = setSource(url, autoPlay)

internal fun PlayerHost.closeMediaPost() = hideControls()

/** Pauses the media playing in the app's player. */
internal fun MainActivity.pauseMedia() {
    mediaPostDependencies.playerSwitcher.playerStateFlow.value?.pause()
}

/** Sends the page the download status while the screen is started. */
internal suspend fun MainActivity.awaitEmbeddedMedia() = observeDownloads(this)

/** Sends the newly loaded page the current download status. */
internal suspend fun MainActivity.awaitCastRestore() = reportDownloadStatus(this)

internal val MediaPostDependencies.mediaPostNavigator get() = downloadActionsPopupController

internal val MediaPostDependencies.offlineMediaProvider get() = downloadController

/** The downloaded media's menu: open it offline or remove it. */
internal fun MediaPopupMenu.open(media: MediaData, webView: WebView, coordinates: Coordinates) =
    show(media, webView, coordinates)

/** The downloading media's menu: remove it. */
internal fun MediaPopupMenu.openFullscreen(media: MediaData, webView: WebView, coordinates: Coordinates) =
    showOverWebView(media, webView, coordinates)

/** The downloads snackbar with its "go to downloads" action. */
internal fun MainActivity.setupDownloadsSnackbar(
    activity: androidx.activity.ComponentActivity,
    rootView: android.view.View,
    downloadManager: com.google.android.exoplayer2.offline.DownloadManager,
) = initDownloadsSnackBar(activity, rootView, downloadManager, true)
