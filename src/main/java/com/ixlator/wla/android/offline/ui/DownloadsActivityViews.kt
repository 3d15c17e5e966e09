package com.ixlator.wla.android.offline.ui

import app.cast.playback2.CastPlaybackViewModel
import app.media.model.PlaybackData
import app.offline.endoverlay.OfflineMediaDependencies
import app.ui.binding.PlayerOverlayBinding
import app.video.FullScreenDialog
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import playbackcontrols.CaptionToggleController
import playbackcontrols.QualitySelectionPresenter

// The names DownloadsActivity reads on the player overlay binding and the player helpers.

internal val PlayerOverlayBinding.videoView get() = doubleTapPlayerView
internal val PlayerOverlayBinding.audioView get() = audioPlayerView
internal val PlayerOverlayBinding.mediaComposeView get() = composeView
internal val PlayerOverlayBinding.videoAspectRatioContainer get() = aspectRatioLayout

internal fun CastPlaybackViewModel.play(playbackData: PlaybackData, paused: Boolean) = loadPlaybackData(playbackData, paused)
internal fun CastPlaybackViewModel.stop() = release()

internal val QualitySelectionPresenter.showRequests get() = closeRequests()
internal val QualitySelectionPresenter.dismissRequests get() = dismissRequests()
internal val QualitySelectionPresenter.adapters get() = adapterFlow()
internal fun QualitySelectionPresenter.toggleSettings() = openSettings()

internal val CaptionToggleController.isAvailable get() = subtitleFlow()
internal val CaptionToggleController.isEnabled get() = subtitlesEnabledFlow()

internal val OfflineMediaDependencies.castController get() = playerSwitcher
/** Emits when playback moves to a cast device, that is when a cast session takes over. */
internal val CastPlaybackViewModel.sessionStarted get() = playerStateFlow.filter { it?.castDeviceName != null }

/** Emits each time the full-screen dialog shows, that is when the player enters full screen. */
internal val FullScreenDialog.shown: Flow<Unit>
    get() = callbackFlow {
        setOnShowListener { trySend(Unit) }
        awaitClose { setOnShowListener(null) }
    }
