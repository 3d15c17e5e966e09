/*
 * Drives an audio-only player screen for offline downloads by feeding flows from the cast playback
 * view model, the download data and the speed controller into an AudioStyledPlayerView. Small
 * wrapper flows turn each DownloadData or PlayerInfo value into a thumbnail URL, a media type or a
 * duration text. The init block passes each flow, the shared coroutine scope and a handler to
 * FlowCombiner.collectInto, and each handler updates the view. A back click emits Unit on state,
 * and a speed click applies the controller's selected speed.
 */
package app.offline.endoverlay

import android.view.View
import app.cast.playback2.CastPlaybackViewModel
import app.core.DrawableResIds
import app.flow.FlowCombiner
import app.media.model.MediaSource
import app.media.model.MediaType
import app.offline.download.DownloadData
import app.ui.DurationFormatter
import app.video.loadImage
import com.ixlator.wla.android.video.doubleTap.AudioStyledPlayerView
import com.ixlator.wla.android.video.overlay.PlayerViewProvider
import com.ixlator.wla.android.video.views.CustomStyledPlayerControlView
import com.google.android.exoplayer2.ui.DefaultTimeBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import playbackcontrols.PlaybackSpeedController

class AudioOverlay(
    audioStyledPlayerView: AudioStyledPlayerView,
    playerSwitcher: CastPlaybackViewModel,
    playbackSpeedToggler: PlaybackSpeedController,
    downloadDataFlow: Flow<DownloadData>,
    coroutineScope: CoroutineScope
) : PlayerViewProvider {

    /**
     * This is the same object as the audioStyledPlayerView parameter, and the init block uses both
     * names for it.
     */
    private val playerView = audioStyledPlayerView
    /**
     * It has no replay and no buffer, so an emit suspends until every current collector of state
     * takes the value, and the value is dropped at once if nobody collects.
     */
    private val stateFlow = MutableSharedFlow<Unit>()
    val state: SharedFlow<Unit> = stateFlow
    /**
     * Initializers and init blocks run in declaration order, so this property and durationTexts
     * must stay above the init block that reads them.
     */
    private val thumbnailUrls: Flow<String?> = ThumbnailUrlFlow(downloadDataFlow)

    /**
     * Emits the thumbnail URL of each download that is audio, null for any other media type.
     */
    private class ThumbnailUrlFlow(
        private val source: Flow<DownloadData>
    ) : Flow<String?> {
        override suspend fun collect(
            collector: FlowCollector<String?>
        ) {
            // Each collect starts a new collection of the source, so this flow and MediaTypeFlow
            // each collect downloadDataFlow separately.
            source.collect(
                ThumbnailUrlCollector(collector)
            )
        }

        private class ThumbnailUrlCollector(
            private val collector: FlowCollector<String?>
        ) : FlowCollector<DownloadData> {
            override suspend fun emit(value: DownloadData) {
                // Only audio downloads pass their thumbnailUrl on. Any other media type emits null
                // instead, so the output still has one value for each DownloadData.
                val url = if (value.mediaType == MediaType.Audio) {
                    value.thumbnailUrl
                } else {
                    null
                }
                collector.emit(url)
            }
        }
    }

    private val durationTexts: Flow<String> = DurationTextFlow(
        playerSwitcher.playerInfoFlow
    )

    /**
     * A [Flow] that maps the delegate Flow<CastPlaybackViewModel.PlayerInfo> to Flow<String> by formatting
     * [CastPlaybackViewModel.PlayerInfo.mediaDuration].
     */
    private class DurationTextFlow(
        private val source: Flow<CastPlaybackViewModel.PlayerInfo>
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(DurationTextCollector(collector))
        }

        private class DurationTextCollector(
            private val collector: FlowCollector<String>
        ) : FlowCollector<CastPlaybackViewModel.PlayerInfo> {
            override suspend fun emit(value: CastPlaybackViewModel.PlayerInfo) {
                // A missing duration is formatted rather than skipped, so every PlayerInfo yields
                // one text. For example, a null mediaDuration gives DurationFormatter.format(0L).
                val text = DurationFormatter.format(value.mediaDuration ?: 0L)
                collector.emit(text)
            }
        }
    }

    init {
        // The player is only attached while offline media is selected.
        FlowCombiner.collectInto(
            combine(
                flow = playerSwitcher.playerStateFlow,
                flow2 = playerSwitcher
                    .mediaSourceFlow
            ) { player, mediaSource ->
                if (mediaSource is MediaSource.OfflineMedia) player else null
            },
            coroutineScope
        ) { player ->
            playerView.player = player
            // This runs after the assignment so the controls refresh against the player just set,
            // which may be null.
            playerView.updateControls()
        }
        FlowCombiner.collectInto(
            thumbnailUrls,
            coroutineScope
        ) { url ->
            playerView.thumbnail.loadImage(url)
            playerView.thumbnailBlurred.loadImage(url, blur = true)
            playerView.thumbnailRounded.loadImage(
                url,
                rounded = true,
                placeholder = DrawableResIds.thumbnailPlaceholder,
                fillPlaceholder = true
            )
        }
        FlowCombiner.collectInto(
            positionFlow,
            coroutineScope
        ) { position ->
            playerView.timePosition.text = DurationFormatter.format(position)
        }
        FlowCombiner.collectInto(
            durationTexts,
            coroutineScope
        ) { text ->
            playerView.timeDuration.text = text
        }

        // These are the starting opacities: the blurred thumbnail is dimmed to a quarter, the
        // sharp one is fully transparent and the controls are opaque. The download and route
        // buttons are hidden.
        audioStyledPlayerView.thumbnailBlurred.alpha = 0.25f
        audioStyledPlayerView.thumbnail.alpha = 0f
        audioStyledPlayerView.playerControlView.alpha = 1f
        audioStyledPlayerView.download.visibility = View.GONE
        audioStyledPlayerView.mediaRouteButton.visibility = View.GONE

        var mediaTypeFlow =
            MediaTypeFlow(
                downloadDataFlow
            )
        FlowCombiner.collectInto(mediaTypeFlow, coroutineScope) { mediaType ->
            when (mediaType) {
                // Only Audio shows the view, with a 1:1 content frame. Any other type hides it
                // until a later audio value shows it again.
                MediaType.Audio -> playerView.apply {
                    contentFrame.setAspectRatio(1f) // Set square aspect ratio
                    visibility = View.VISIBLE
                }

                else -> playerView.visibility = View.GONE
            }
        }

        audioStyledPlayerView.backButton.apply {
            setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // It passes this overlay so the click emits on its own stateFlow in the
                        // given scope.
                        onBackClicked(coroutineScope, this@AudioOverlay, v)
                    }
                }
            )
            setImageResource(DrawableResIds.backIcon)
        }
        audioStyledPlayerView.playbackSpeed.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    onSpeedClicked(playbackSpeedToggler, v)
                }
            }
        )

        // Each value from speedOptions becomes the speed button's label.
        FlowCombiner.collectInto(
            playbackSpeedToggler.speedOptions,
            coroutineScope
        ) { speedText ->
            playerView.playbackSpeed.text = speedText
        }
    }

    private class MediaTypeFlow(
        private val source: Flow<DownloadData>
    ) : Flow<MediaType> {
        override suspend fun collect(collector: FlowCollector<MediaType>) {
            source.collect(MediaTypeCollector(collector))
        }

        private class MediaTypeCollector(
            private val collector: FlowCollector<MediaType>
        ) : FlowCollector<DownloadData> {
            override suspend fun emit(value: DownloadData) {
                val mediaType = value.mediaType
                collector.emit(mediaType)
            }
        }
    }

    /**
     * These give PlayerViewProvider access to the control and time bar sub-views of the audio
     * player view.
     */
    override fun getPlayerControlView(): CustomStyledPlayerControlView {
        return playerView.playerControlView
    }

    override fun getTimeBarView(): DefaultTimeBar {
        return playerView.timeBarView
    }

    private fun onBackClicked(coroutineScope: CoroutineScope, overlay: AudioOverlay, v: View) {
        // The emit is launched because it suspends and a click listener cannot.
        coroutineScope.launch(block = {
            overlay.stateFlow.emit(Unit)
        })
    }

    private fun onSpeedClicked(playbackSpeedToggler: PlaybackSpeedController, v: View) {
        // The click only applies the selected speed. The label changes when speedOptions emits.
        playbackSpeedToggler.applySelectedSpeed()
    }

}
