/*
 * Picks a playback contract based on whether a cast session is active, either appCastProvider or
 * inServiceExoProvider, and hands the current playback data to it. Two paths start playback: each
 * cast-session change seen while the lifecycle is started goes through switchPlayer, which carries
 * position and playback parameters across, and loadPlaybackData goes through loadMedia. The
 * attached AppPlayer's state is mirrored into state flows by a shared listener. Those flows are
 * combined into PlayerInfo for observers. release clears the data, detaches the listener, stops
 * the player and ends the cast session.
 */
package app.cast.playback2

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.media.model.MediaSource
import app.media.model.PlaybackData
import app.util.collectWhileStarted
import com.ixlator.wla.android.video.player.switcher.provider.AppCastProvider
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.gms.cast.framework.CastContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import player.control.PlaybackController
import player.control.PlayerContract

/**
 * A null castContext makes isCastSessionActive always false and endCastSession a no-op, so only
 * inServiceExoProvider is chosen outside the cast-session flow.
 */
class CastPlaybackViewModel(
  private val inServiceExoProvider:PlaybackController,
  private val appCastProvider: AppCastProvider,
  private val castContext: CastContext?,
  private val lifecycle: Lifecycle,
){
  /**
   * Updated before any early return in switchPlayer, so a later switch compares against the last
   * chosen contract even when nothing was attached.
   */
  private var activePlayer: PlayerContract? = null
  private val playbackData: MutableStateFlow<PlaybackData?> = MutableStateFlow(null)
  /**
   * Mirrors playbackData's media source; switchPlayer does nothing while it is null.
   */
  private var mediaSource:MediaSource? = null
  private val playbackState: MutableStateFlow<Int> = MutableStateFlow(Player.STATE_IDLE)
  private val isPlaying = MutableStateFlow(false)
  private val playbackParameters: MutableStateFlow<PlaybackParameters?> = MutableStateFlow(null)
  private val playerListener = PlayerListener()
  private val lifecycleScope = lifecycle.coroutineScope
  /**
   * The AppPlayer returned by the last startPlayback; listener removal and position carry-over
   * both read it.
   */
  private val playerState = MutableStateFlow<AppPlayer?>(null)
  private val tracks: MutableStateFlow<Tracks?> = MutableStateFlow(null)
  /**
   * Maps each playback data to its media source, then drops nulls and consecutive equal sources,
   * so new data with the same source emits nothing.
   */
  val mediaSourceFlow: Flow<MediaSource?> =
    MediaSourceFlow(playbackData).filterNotNull().distinctUntilChanged()
  val playbackParametersFlow: Flow<PlaybackParameters?> = playbackParameters.filterNotNull()
  val tracksFlow:Flow<Tracks> = tracks.filterNotNull()
  val playbackDataFlow:StateFlow<PlaybackData?> = playbackData.asStateFlow()
  val playerStateFlow: StateFlow<AppPlayer?> = playerState
  val playbackStateFlow: StateFlow<Int> = playbackState
  /**
   * Recomputed whenever any of the four flows changes. For example, canPause true in
   * STATE_BUFFERING gives showPauseButton true, while STATE_ENDED gives false. Starts as empty and
   * is shared in the lifecycle scope only while subscribed.
   */
  val playerInfoFlow: StateFlow<PlayerInfo> =
    combine(playbackData, playerState, playbackState, isPlaying) { playbackData, player, state, isPlaying ->
      PlayerInfo(
        hasContentToShowLocally= player?.hasContentToShowLocally() == true,
        receiverDescription=if (playbackData != null && player != null) player.receiverDescription() else null,
        mediaDuration = player?.duration,
        showPauseButton = player?.canPause() == true && state in listOf(Player.STATE_BUFFERING, Player.STATE_READY),
        isPlaying=isPlaying,
        isBuffering = state == Player.STATE_BUFFERING
      )
    }.stateIn(lifecycleScope,SharingStarted.WhileSubscribed(), PlayerInfo.empty)

  data class PlayerInfo(
    val hasContentToShowLocally:Boolean,
    val receiverDescription:String?,
    val mediaDuration:Long?,
    val showPauseButton:Boolean,
    val isPlaying: Boolean,
    val isBuffering:Boolean,
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    // Field order here must match createFromParcel exactly. mediaDuration is written as a 0/1
    // presence flag, followed by the long only when present.
    override fun writeToParcel(out: Parcel, p1: Int) {
      with(out){
        writeInt(if (hasContentToShowLocally) 1 else 0)
        writeString(receiverDescription)
        if(mediaDuration == null){
          writeInt(0)
        }else{
          writeInt(1)
          writeLong(mediaDuration)
        }
        writeInt(if (showPauseButton) 1 else 0)
        writeInt(if (isPlaying) 1 else 0)
        writeInt(if (isBuffering) 1 else 0)
      }
    }

    companion object {
      val empty = PlayerInfo(
        hasContentToShowLocally = false,
        receiverDescription = null,
        mediaDuration = null,
        showPauseButton = false,
        isPlaying = false,
        isBuffering = false
      )
      @Suppress("UNUSED")
      @JvmField val CREATOR: Parcelable.Creator<PlayerInfo> = PlayerInfoCreator()
    }

    private class PlayerInfoCreator : Parcelable.Creator<PlayerInfo> {
      override fun createFromParcel(parcel: Parcel): PlayerInfo {
        // Reads the same order back; a 0 flag means no long follows, so mediaDuration stays null.
        return PlayerInfo(
          hasContentToShowLocally = parcel.readInt() != 0,
          receiverDescription = parcel.readString(),
          mediaDuration = if (parcel.readInt() == 0) null else parcel.readLong(),
          showPauseButton = parcel.readInt() != 0,
          isPlaying = parcel.readInt() != 0,
          isBuffering = parcel.readInt() != 0
        )
      }

      override fun newArray(p0: Int): Array<PlayerInfo?> = arrayOfNulls(p0)
    }
  }

  /**
   * True selects appCastProvider, false selects inServiceExoProvider.
   */
  init {
    appCastProvider.castSessionActive.collectWhileStarted(lifecycle){
      switchPlayer(selectPlayer(it))
    }
  }

  /**
   * With no earlier contract, playback starts at data.currentTimeMillis; the same contract again
   * is a no-op. For example, an old player at 42000 ms and not ended makes the new one start at
   * 42000. If it had ended, the new one starts at data.currentTimeMillis.
   */
  private suspend fun switchPlayer(newPlayer: PlayerContract) {
    val oldPlayer = activePlayer
    activePlayer = newPlayer
    val data = playbackData.value ?: return
    mediaSource ?: return
    if (oldPlayer == null) {
      attachPlayer(newPlayer, data, data.currentTimeMillis,true)
      return
    }
    if (oldPlayer == newPlayer) return
    // Continue from the old player's position unless it had already ended
    val wasEnded = playerState.value?.playbackState == Player.STATE_ENDED
    val oldPosition = playerState.value?.currentPosition
    val oldParams = playerState.value?.playbackParameters
    val resumePos = if (wasEnded || oldPosition == null) data.currentTimeMillis else oldPosition
    // The listener is detached before stop, so state changes caused by stopping are not written
    // into the shared flows.
    playerState.value?.let { removePlayerListener(it) }
    oldPlayer.stop()
    // Reapplies the old player's playback parameters to the newly started one.
    attachPlayer(newPlayer, data, resumePos, true).apply {
      oldParams?.let { setPlaybackParameters(it) }
    }
  }

  private suspend fun attachPlayer(
    playerContract: PlayerContract,
    playbackData: PlaybackData,
    startPosition: Long,
    playWhenReady: Boolean,
  ): AppPlayer {
    // The player's current values are copied into the flows before it is published in playerState.
    return playerContract.startPlayback(playbackData, startPosition, playWhenReady)
      .also { player ->
        applyPlayerState(player)
        playerState.value=player
      }
  }

  private fun applyPlayerState(player: AppPlayer) {
    playbackState.value = player.playbackState
    isPlaying.value = player.isPlaying
    playbackParameters.value= player.playbackParameters
    // Removing first keeps the listener from being registered twice if the same player is attached
    // again.
    player.removeListener(playerListener)
    player.addListener(playerListener)
  }

  private fun removePlayerListener(player:AppPlayer) {
   player.removeListener(playerListener)
  }

  private inner class PlayerListener : Player.Listener {
    override fun onTracksChanged(tracks: Tracks) {
      this@CastPlaybackViewModel.tracks.value=tracks
    }
    override fun onIsPlayingChanged(isPlaying: Boolean) {
      this@CastPlaybackViewModel.isPlaying.value = isPlaying
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
      this@CastPlaybackViewModel.playbackParameters.value = playbackParameters
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
      // Prefers the attached player's reported state over the callback argument, which is used
      // only when no player is attached.
      this@CastPlaybackViewModel.playbackState.value=playerState.value?.playbackState?:playbackState
    }
  }

  private fun endCastSession(){
    castContext?.sessionManager?.endCurrentSession(true)
  }

  private fun selectCurrentPlayer():PlayerContract = selectPlayer(isCastSessionActive())
  private fun selectPlayer(isCastSessionActive: Boolean):PlayerContract = if(isCastSessionActive) appCastProvider else inServiceExoProvider

  /**
   * For example, mediaDuration 1000 gives a threshold of 990, so currentTime 995 counts as near
   * the end and loadMedia starts at 0.
   */
  private fun isNearEnd(playbackData:PlaybackData):Boolean=playbackData.currentTime>=(playbackData.mediaDuration*.99f).toInt()

  /**
   * Active only when a current session has a remote media client.
   */
  private fun isCastSessionActive():Boolean=castContext?.sessionManager?.currentCastSession?.remoteMediaClient != null

  /**
   * Picks the contract from a live session check rather than from the flow. The old one is stopped
   * only when the contract changes.
   */
  private suspend fun loadMedia(
    playbackData:PlaybackData,
    playWhenReady:Boolean,
  ){
    val oldPlayer = activePlayer
    val newPlayer = selectCurrentPlayer()
    activePlayer = newPlayer
    if (oldPlayer != null && oldPlayer != newPlayer) {
      playerState.value?.let { removePlayerListener(it) }
      oldPlayer.stop()
    }
    attachPlayer(
      newPlayer,
      playbackData,
      if(isNearEnd(playbackData)) 0 else playbackData.currentTimeMillis,
      playWhenReady
    )
  }

  /**
   * The data is cleared first, so a switch arriving later returns early instead of starting
   * playback again.
   */
  fun release(){
    playbackData.value=null
    mediaSource=null
    playerState.value?.let { removePlayerListener(it) }
    activePlayer?.stop()
    endCastSession()
    playerState.value=null
  }

  fun reloadPlayer() {
    lifecycleScope.launch {
      switchPlayer(selectPlayer(isCastSessionActive()))
    }
  }

  /**
   * Data equal by == to the current value is ignored. Offline media ends any cast session before
   * the load is launched.
   */
  fun loadPlaybackData(
    playbackData: PlaybackData,
    paused:Boolean,
  ){
    if(playbackData == this.playbackData.value)return
    this.playbackData.value=playbackData
    this.mediaSource=playbackData.mediaSource
    if(playbackData.mediaSource is MediaSource.OfflineMedia)endCastSession()
    lifecycleScope.launch{
      loadMedia(playbackData=playbackData,playWhenReady=!paused)
    }
  }

  /**
   * A cold flow that subscribes to upstream once per collector.
   */
  class MediaSourceFlow(private val upstream: Flow<PlaybackData?>) : Flow<MediaSource?> {
    override suspend fun collect(collector: FlowCollector<MediaSource?>) {
      upstream.collect(MediaSourceCollector(collector))
    }
  }

  private class MediaSourceCollector(
    private val collector: FlowCollector<MediaSource?>,
  ) : FlowCollector<PlaybackData?> {
    override suspend fun emit(value: PlaybackData?) {
      return collector.emit(value?.mediaSource)
    }
  }

  companion object{
    const val BUFFER_SIZE=8
  }
}
