/*
 * Builds the player settings menu from the current player state and turns each published menu into
 * a RecyclerView adapter for the popup. The top-level menu holds a speed row and, for post media,
 * a quality row. Tapping a row publishes its submenu, while tapping a speed or quality option
 * applies it to the player and emits a refresh event. Menu state lives in one state flow, and two
 * shared flows signal a newly published menu and a chosen option.
 */
package playbackcontrols

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import app.cast.playback.QualityLimiter
import app.cast.playback2.CastPlaybackViewModel
import app.core.ConnectionStateHelper
import app.core.R
import app.flow.FlowObserver
import app.media.model.MediaSource
import app.media.model.PlaybackData
import app.util.firstIfUnlocked
import com.google.android.exoplayer2.Format
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.source.TrackGroupArray

class QualitySelectionPresenter(private val resources: Resources,
                                private val coroutineScope: CoroutineScope,
                                private val playerSwitcher: CastPlaybackViewModel,
                                private val playbackSpeedOptionsCreator: PlaybackSpeedMenuFactory,
                                private val videoQualityLimiter: QualityLimiter,
                                private val connectionStateHelper: ConnectionStateHelper) {

    private val playerState = playerSwitcher.playerStateFlow
    private val autoOption = PlayerMenu.VideoAutoTrackQualityOption(resources.getString(app.core.R.string.video_auto_quality_option))
    /**
     * Starts empty, so the adapter flow yields null until a menu is built.
     */
    private val currentMenuState = MutableStateFlow<PlayerMenu>(PlayerMenu.EmptyMenu.INSTANCE)

    // Emitted after a speed or quality option has been chosen
    private val refreshEvents = MutableSharedFlow<Unit>()

    // Emitted after a new menu has been published
    private val menuUpdateEvents = MutableSharedFlow<Unit>()

    init {
        // Rebuilds the top-level menu on every non-null player state. It sets the value directly,
        // so no menu update event is emitted.
        FlowObserver.observe(playerState.filterNotNull(), coroutineScope) {
            currentMenuState.value = buildMenu()
        }
        val trackChanges = connectionStateHelper.connectionStateChanges()
        // When the connection state changes and auto quality is selected, the limiter's rules are
        // applied again; a manual choice is left as it is.
        FlowObserver.observe(trackChanges, coroutineScope) {
            val qualityGroup = currentQualityGroup()
            if (qualityGroup != null) {
                val selected = qualityGroup.selectedOption
                when (selected) {
                    is PlayerMenu.VideoAutoTrackQualityOption -> {
                        playerState.value?.defaultTrackSelector?.also(::applyTrackParameters)
                    }
                }
            }
        }
    }

    fun getStateFlow(): Flow<RecyclerView.Adapter<*>?> {
        // Each menu value gets a fresh adapter whose click handlers capture that menu, so
        // "selected" is compared against the snapshot the adapter was built from.
        return currentMenuState.map {
            when (it) {
                is PlayerMenu.PlaybackSpeedMenu -> {
                    PlaybackSpeedAdapter(it) { clickedSpeed ->
                        val selectedSpeed = it.selectedOption
                        if (clickedSpeed != selectedSpeed) {
                            applySpeedValue(clickedSpeed.speed)
                        }
                        requestRefresh()
                    }
                }

                is PlayerMenu.VideoSettingsMenu -> {
                    // Tapping a settings row publishes its submenu, which also emits a menu
                    // update.
                    PlaybackOptionsAdapter(it.options) { clickedSubMenu ->
                        publishStateOf(clickedSubMenu.subMenu)
                    }
                }

                is PlayerMenu.VideoQualityMenu -> {
                    VideoQualityAdapter(it) { clickedOption ->
                        if (clickedOption != it.selectedOption) {
                            applyOption(it.trackGroups, clickedOption)
                        }
                        requestRefresh()
                    }
                }

                else -> {
                    // The empty menu, and any other menu type, maps to a null adapter.
                    null
                }
            }
        }
    }

    fun getOptionRequests(): SharedFlow<Unit> {
        return refreshEvents
    }

    fun getMenuUpdates(): SharedFlow<Unit> {
        return menuUpdateEvents
    }

    fun adapterFlow() = getStateFlow()

    /** A new menu was published: the popup shows it. */
    fun closeRequests() = getMenuUpdates()

    /** An option was chosen: the popup closes. */
    fun dismissRequests() = getOptionRequests()

    /**
     * Rebuilds the menu from scratch, so any open submenu is replaced by the top-level settings.
     */
    fun openSettings() = refreshMenu()

    fun refreshMenu() {
        publishStateOf(buildMenu())
    }

    private fun publishStateOf(menu: PlayerMenu) {
        currentMenuState.value = menu
        notifyMenuChanged()
    }

    /**
     * Null when there is no player, no default track selector, no mapped track info or no video
     * renderer.
     */
    private fun currentQualityGroup(): PlayerMenu.VideoQualityMenu? {
        return playerState.value?.defaultTrackSelector?.let { mappings ->
            val mappedTrackInfo = mappings.currentMappedTrackInfo
            mappedTrackInfo?.let { buildQualityGroup(it) }
        }
    }

    private fun buildQualityGroup(info: MappingTrackSelector.MappedTrackInfo): PlayerMenu.VideoQualityMenu? {
        for (rendererIndex in 0..<info.rendererCount) {
            val type = info.getRendererType(rendererIndex)
            // 2 is the video track type
            if (type == 2) {
                // Pairs each track's position in its group with its height and sorts by height,
                // highest first. For example, heights 480, 1080 and 720 give the options 1080p
                // (index 1), 720p (index 2) and 480p (index 0).
                val formatList = collectTracks(info, rendererIndex).mapIndexed { index, format ->
                    Pair(index, format.height)
                }.sortedWith { o1, o2 -> compareValues(o2.second, o1.second) }
                val options = formatList.map { pair ->
                    PlayerMenu.VideoManualTrackQualityOption(pair.first, "${pair.second}p")
                }

                val options2 = listOf(autoOption) + options
                val selectedValue = selectedHeight()
                // The selected option is the manual option whose index equals the override's first
                // track index. With no override, or no match, it is auto.
                val selectedOption = options.firstOrNull { selectedValue != null && it.index == selectedValue } ?: autoOption
                // The menu keeps the renderer's whole track group array, so a later override can
                // target its first group.
                return PlayerMenu.VideoQualityMenu(options2, selectedOption, info.getTrackGroups(rendererIndex), rendererIndex)
            }
        }
        return null
    }

    private fun collectTracks(info: MappingTrackSelector.MappedTrackInfo, rendererIndex: Int): List<Format> {
        return buildList {
            val groups = info.getTrackGroups(rendererIndex)
            // Only the first group is read. When firstIfUnlocked yields nothing, the list is empty
            // and the menu offers only auto.
            val group = groups.firstIfUnlocked()
            if (group != null) {
                for (position in 0..<group.length) {
                    add(group.getFormat(position))
                }
            }
        }
    }

    /**
     * Looks up renderer 0's first group in the selector's overrides and returns that override's
     * first track index. Returns null when the selector, mapped info, group or override is
     * missing.
     */
    private fun selectedHeight(): Int? {
        return playerState.value?.defaultTrackSelector?.let { mappings ->
            val tg = mappings.currentMappedTrackInfo?.let { mappedTrackInfo ->
                val g = mappedTrackInfo.getTrackGroups(0)
                val group = g.firstIfUnlocked()
                if (group != null) {
                    mappings.parameters.overrides[group]
                } else {
                    null
                }
            }
            tg?.trackIndices?.firstOrNull()
        }
    }

    private fun applyTrackParameters(mappings: TrackSelector) {
        // Hands the selector and the player's current track selection parameters, which may be
        // null, to the limiter.
        videoQualityLimiter.applyLimit(mappings, playerState.value?.trackSelectionParameter)
    }

    private fun buildMenu(): PlayerMenu.VideoSettingsMenu {
        val options = mutableListOf<PlayerMenu.PlaybackSettingsOption>()

        val speedMenu = buildSpeedOptions()
        val speedTitle = resources.getString(app.core.R.string.speed_option_title)
        // If the speed menu cannot be built, the row shows the factory's default speed and opens
        // an empty submenu.
        val selectedSpeed = speedMenu?.selectedOption ?: playbackSpeedOptionsCreator.defaultOption
        options.add(PlayerMenu.PlaybackSettingsOption(speedTitle, selectedSpeed.formattedSpeed, true, speedMenu ?: PlayerMenu.EmptyMenu.INSTANCE))

        val playbackData: PlaybackData? = playerSwitcher.playbackDataFlow.value
        // The quality row appears only for MediaPost sources.
        val isPost = playbackData?.mediaSource is MediaSource.MediaPost
        if (isPost) {
            val qualityMenu = currentQualityGroup()
            val qualityName = resources.getString(app.core.R.string.quality_option_title)
            val value = qualityMenu?.selectedOption ?: autoOption
            val name = value.name
            // This flag is true only when a player exists and isDefaultState() returns true, while
            // the speed row always passes true.
            val isEnabled = playerState.value?.isDefaultState() == true
            options.add(PlayerMenu.PlaybackSettingsOption(qualityName, name, isEnabled, qualityMenu ?: PlayerMenu.EmptyMenu.INSTANCE))
        }
        return PlayerMenu.VideoSettingsMenu(options)
    }

    private fun applySpeedValue(speed: Float) {
        // Without a player the chosen speed is dropped. Otherwise only the speed is replaced, and
        // the other playback parameters are kept.
        playerState.value?.let {
            it.playbackParameters = it.playbackParameters.withSpeed(speed)
        }
    }

    private fun buildSpeedOptions(): PlayerMenu.PlaybackSpeedMenu? {
        // Passes the current speed and the player's available speeds, both null without a player,
        // along with the label resource for normal speed. The factory may return null.
        return playbackSpeedOptionsCreator.buildSpeedMenu(playerState.value?.playbackParameters?.speed, playerState.value?.playbackSpeeds, R.string.speed_option_normal)
    }

    private fun requestRefresh() {
        // emit suspends, so it runs in a coroutine. With no replay, an event sent while nobody
        // collects is lost.
        coroutineScope.launch {
            refreshEvents.emit(Unit)
        }
    }

    private fun notifyMenuChanged() {
        // Delivered the same way as refresh events: with no replay, only active collectors see it.
        coroutineScope.launch {
            menuUpdateEvents.emit(Unit)
        }
    }

    private fun applyOption(groups: TrackGroupArray, value: PlayerMenu.VideoQualityOption) {
        playerState.value?.let { player ->
            player.defaultTrackSelector?.let {
                when (value) {
                    is PlayerMenu.VideoAutoTrackQualityOption -> {
                        applyTrackParameters(it)
                    }

                    is PlayerMenu.VideoManualTrackQualityOption -> {
                        // The override targets the first group of the stored array with the
                        // option's track position. It is added on top of the selector's existing
                        // parameters.
                        val override = TrackSelectionOverride(groups.get(0), listOf(value.index))
                        val parameters = it.parameters.buildUpon().addOverride(override)
                        it.setParameters(parameters)
                    }
                }
            }
        }
    }
}
