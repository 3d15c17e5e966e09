/*
 * Supplies the offline player's pieces from the hosting activity. The activity is cast to
 * PlayerViewHolder and DownloadsViewModelProvider, and the views, the controls flow and the
 * downloads state are all read off the holder. A PipController built from the cast view model's
 * player state, the media type flow, the activity's pip-allowed flow and the holder's downloads
 * state feeds its events to both the VideoPlayerPresenter and the end overlay controller, so it
 * has to exist before either of them.
 */
package app.media;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import app.cast.playback2.CastPlaybackViewModel;
import app.offline.endoverlay.OfflineVideoEndOverlayController;
import app.offline.endoverlay.VideoPlayerPresenter;
import app.offline.ui.DownloadsViewModelProvider;
import app.offline.ui.PlayerViewHolder;
import app.ui.PermissionChecker;
import app.video.PlayerProvider;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.ixlator.wla.android.video.doubleTap.AudioStyledPlayerView;
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapOverlay;
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView;

import flows.ActivityLifecycleFlows;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import pip.PipController;

import receiver.ScreenOffReceiver;

/**
 * The offline player of DownloadsActivity: its views come from the activity, which is the
 * PlayerViewHolder and the DownloadsViewModelProvider.
 */
public final class OfflinePlayerModule {
  /**
   * Unchecked cast: the activity must implement PlayerViewHolder.
   */
  public final PlayerViewHolder providePlayerViewHolder(Activity activity) {
    // A null activity throws here, naming the parameter, before any cast runs.
    Intrinsics.checkNotNullParameter(activity, "activity");
    // An activity that is not a PlayerViewHolder throws ClassCastException at this cast when this
    // method runs.
    return (PlayerViewHolder) activity;
  }

  /**
   * Unchecked cast: the activity must implement DownloadsViewModelProvider.
   */
  public final DownloadsViewModelProvider provideDownloadsViewModelProvider(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Same rule as for the holder: the activity must also implement this interface, or the cast
    // throws ClassCastException.
    return (DownloadsViewModelProvider) activity;
  }

  /**
   * This and the next four methods only read views off the holder, so each view is whatever
   * instance the activity exposes; none is made here.
   */
  public final ConstraintLayout provideRootLayout(PlayerViewHolder playerViewHolder) {
    Intrinsics.checkNotNullParameter(playerViewHolder, "playerViewHolder");
    return playerViewHolder.getRoot();
  }

  public final AspectRatioFrameLayout provideAspectRatioFrameLayout(PlayerViewHolder playerViewHolder) {
    Intrinsics.checkNotNullParameter(playerViewHolder, "playerViewHolder");
    return playerViewHolder.getAspectRatioFrame();
  }

  public final CustomDoubleTapPlayerView provideDoubleTapPlayerView(PlayerViewHolder playerViewHolder) {
    Intrinsics.checkNotNullParameter(playerViewHolder, "playerViewHolder");
    return playerViewHolder.getDoubleTapPlayerView();
  }

  public final CustomDoubleTapOverlay provideDoubleTapOverlay(PlayerViewHolder playerViewHolder) {
    Intrinsics.checkNotNullParameter(playerViewHolder, "playerViewHolder");
    return playerViewHolder.getDoubleTapOverlay();
  }

  public final AudioStyledPlayerView provideAudioStyledPlayerView(PlayerViewHolder playerViewHolder) {
    Intrinsics.checkNotNullParameter(playerViewHolder, "playerViewHolder");
    return playerViewHolder.getAudioPlayerView();
  }

  /**
   * The download being played, as the activity's controls emit it.
   */
  public final Flow provideOfflineStateFlow(PlayerViewHolder playerViewHolder) {
    Intrinsics.checkNotNullParameter(playerViewHolder, "playerViewHolder");
    // Returned as a raw Flow, so the element type is not checked; provideOfflinePlayerController
    // takes a Flow of the same raw type.
    return playerViewHolder.getControls();
  }

  /**
   * The presenter takes the player before the overlay and the picture-in-picture events before
   * the download flow and the lifecycle.
   */
  public final VideoPlayerPresenter provideOfflinePlayerController(
      CustomDoubleTapPlayerView doubleTapPlayerView,
      CustomDoubleTapOverlay doubleTapOverlay,
      PipController pictureManager,
      CastPlaybackViewModel playerSwitcher,
      Lifecycle lifecycle,
      Flow offlineStateFlow
  ) {
    Intrinsics.checkNotNullParameter(doubleTapPlayerView, "doubleTapPlayerView");
    Intrinsics.checkNotNullParameter(doubleTapOverlay, "doubleTapOverlay");
    Intrinsics.checkNotNullParameter(pictureManager, "pictureManager");
    Intrinsics.checkNotNullParameter(playerSwitcher, "playerSwitcher");
    Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    Intrinsics.checkNotNullParameter(offlineStateFlow, "offlineStateFlow");
    // The presenter gets only the PipController's event stream, not the controller itself, and the
    // whole cast view model rather than one of its flows.
    return new VideoPlayerPresenter(doubleTapPlayerView, playerSwitcher, doubleTapOverlay,
        pictureManager.getEvents(), offlineStateFlow, lifecycle);
  }

  /**
   * As PlayerUiModule.createPermissionHandler, but the hidden state is the downloads screen's.
   */
  public final PipController provideOfflineFullScreenHandler(
      ComponentActivity activity,
      PermissionChecker permissionChecker,
      CastPlaybackViewModel playerSwitcher,
      ScreenOffReceiver screenOffBroadcastReceiver,
      PlayerProvider mediaTypeFlowProvider,
      PlayerViewHolder playerViewHolder
  ) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(permissionChecker, "permissionChecker");
    Intrinsics.checkNotNullParameter(playerSwitcher, "playerSwitcher");
    Intrinsics.checkNotNullParameter(screenOffBroadcastReceiver, "screenOffBroadcastReceiver");
    Intrinsics.checkNotNullParameter(mediaTypeFlowProvider, "mediaTypeFlowProvider");
    Intrinsics.checkNotNullParameter(playerViewHolder, "playerViewHolder");
    // Only flows are taken from the cast view model and the media type provider, so the controller
    // follows their state without holding either object; the activity is passed both directly and
    // as the source of pipAllowedFlow.
    return new PipController(
        activity,
        permissionChecker,
        playerSwitcher.getPlayerStateFlow(),
        screenOffBroadcastReceiver,
        mediaTypeFlowProvider.getMediaTypeFlow(),
        ActivityLifecycleFlows.pipAllowedFlow(activity),
        playerViewHolder.getDownloadsState()
    );
  }

  /**
   * The end overlay controller also takes the PipController's events, plus the whole cast view
   * model, the activity and a coroutine scope from the graph.
   */
  public final OfflineVideoEndOverlayController provideDoubleTapController(
      CustomDoubleTapPlayerView doubleTapPlayerView,
      PipController pictureManager,
      CastPlaybackViewModel playerSwitcher,
      CoroutineScope coroutineScope,
      ComponentActivity activity
  ) {
    Intrinsics.checkNotNullParameter(doubleTapPlayerView, "doubleTapPlayerView");
    Intrinsics.checkNotNullParameter(pictureManager, "pictureManager");
    Intrinsics.checkNotNullParameter(playerSwitcher, "playerSwitcher");
    Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
    Intrinsics.checkNotNullParameter(activity, "activity");
    return new OfflineVideoEndOverlayController(doubleTapPlayerView, pictureManager.getEvents(),
        playerSwitcher, coroutineScope, activity);
  }
}
