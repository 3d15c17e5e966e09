/*
 * Builds the player UI objects of an activity screen for dependency injection. Cast helpers turn
 * the one Activity into each interface it must implement (ViewsContainer, VideoFullScreenProvider,
 * PlayerProvider, ComponentActivity). Factory methods then pull views and state flows from those,
 * the cast playback view model and the overlay controller to build full-screen,
 * picture-in-picture, mini-player, overlay and resize controllers. The PlayerOverlayController,
 * MediaPostBottomSheetAdapter and a CoroutineScope feed most builders, so they must exist first.
 * Non-null parameters are checked on entry, and a null fails at once, naming the parameter.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;

import app.cast.playback.AspectRatioHelper;
import app.cast.playback2.CastPlaybackViewModel;

import app.mediapost.AspectRatioController;
import app.mediapost.MediaPostResizer;
import app.mediapost.MediaPostViews;
import app.mediapost.MiniPlayerViews;
import app.mediapost.PlayerOverlayController;
import app.mediapost.SwipeRefreshController;
import app.mediapost.VideoFullScreenProvider;
import app.mediapost.VideoFullScreenViews;
import app.mediapost.ViewsContainer;

import app.offline.ui.DownloadsViewModelProvider;

import app.ui.OrientationListener;
import app.ui.PermissionChecker;

import app.video.PlayerProvider;
import app.video.endoverlay.VideoEndOverlayController;

import app.webview.WebViewViews;

import com.ixlator.wla.android.video.doubleTap.AudioStyledPlayerView;
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapOverlay;
import com.ixlator.wla.android.video.doubleTap.CustomDoubleTapPlayerView;
import com.ixlator.wla.android.video.overlay.AudioOverlayBinder;
import com.ixlator.wla.android.video.overlay.CustomWebView;
import com.ixlator.wla.android.video.overlay.DoubleTapOverlayController;
import com.ixlator.wla.android.video.overlay.MiniPlayerOverlay;
import com.ixlator.wla.android.video.overlay.MediaPostBottomSheetAdapter;
import com.ixlator.wla.android.video.overlay.PlaybackStateCombiner;
import com.ixlator.wla.android.video.overlay.VideoFullScreenManager;
import com.ixlator.wla.android.video.overlay.VideoOverlayController;
import com.ixlator.wla.android.video.service.PlaybackServiceConnector;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;

import flows.ActivityLifecycleFlows;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import pip.PipController;

import playbackcontrols.PlaybackSpeedController;

import receiver.ScreenOffReceiver;

import app.core.DimenResIds;

import kotlinx.coroutines.flow.StateFlow;

public final class PlayerUiModule {

    /**
     * Builds the full-screen manager for the regular player screen. The fifth constructor argument
     * is the downloads flow from DownloadsViewModelProvider, where the media-post variant below
     * passes the overlay controller's full-screen flow; all other arguments match.
     */
    public final VideoFullScreenManager createFullScreenManager(
            ComponentActivity activity,
            AspectRatioHelper videoResizer,
            OrientationListener deviceOrientationListener,
            CastPlaybackViewModel playerSwitcher,
            CoroutineScope coroutineScope,
            VideoFullScreenProvider fullScreenViewProvider,
            PlayerProvider mediaTypeFlowProvider,
            DownloadsViewModelProvider fullScreenSupport
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(videoResizer, "videoResizer");
        Intrinsics.checkNotNullParameter(deviceOrientationListener, "deviceOrientationListener");
        Intrinsics.checkNotNullParameter(playerSwitcher, "playerSwitcher");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(fullScreenViewProvider, "fullScreenViewProvider");
        Intrinsics.checkNotNullParameter(mediaTypeFlowProvider, "mediaTypeFlowProvider");
        Intrinsics.checkNotNullParameter(fullScreenSupport, "fullScreenSupport");

        // Each getter is called once, at construction; the manager receives the flow objects
        // themselves, not snapshots of their current values.
        VideoFullScreenViews videoFullScreenViews = fullScreenViewProvider.getVideoFullScreenViews();
        StateFlow playerStateFlow = playerSwitcher.getPlayerStateFlow();
        Flow downloadsFlow = fullScreenSupport.getDownloads();
        Flow mediaTypeFlow = mediaTypeFlowProvider.getMediaTypeFlow();

        // The downloads, media type and player state arguments all have raw Flow or StateFlow
        // types, so swapping them still compiles; this order must track VideoFullScreenManager's
        // constructor.
        return new VideoFullScreenManager(
                activity,
                videoFullScreenViews,
                videoResizer,
                deviceOrientationListener,
                downloadsFlow,
                mediaTypeFlow,
                playerStateFlow,
                coroutineScope
        );
    }

    /**
     * Same construction as createFullScreenManager, except that the full-screen state comes from
     * mediaPostStateController.getFullScreenFlow() instead of a downloads flow; keep the two
     * methods in step when the manager's constructor changes.
     */
    public final VideoFullScreenManager createMediaPostFullScreenManager(
            ComponentActivity activity,
            AspectRatioHelper videoResizer,
            OrientationListener deviceOrientationListener,
            CastPlaybackViewModel playerSwitcher,
            CoroutineScope coroutineScope,
            PlayerOverlayController mediaPostStateController,
            VideoFullScreenProvider fullScreenViewProvider,
            PlayerProvider mediaTypeFlowProvider
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(videoResizer, "videoResizer");
        Intrinsics.checkNotNullParameter(deviceOrientationListener, "deviceOrientationListener");
        Intrinsics.checkNotNullParameter(playerSwitcher, "playerSwitcher");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(mediaPostStateController, "mediaPostStateController");
        Intrinsics.checkNotNullParameter(fullScreenViewProvider, "fullScreenViewProvider");
        Intrinsics.checkNotNullParameter(mediaTypeFlowProvider, "mediaTypeFlowProvider");

        VideoFullScreenViews videoFullScreenViews = fullScreenViewProvider.getVideoFullScreenViews();
        StateFlow playerStateFlow = playerSwitcher.getPlayerStateFlow();
        Flow fullScreenFlow = mediaPostStateController.getFullScreenFlow();
        Flow mediaTypeFlow = mediaTypeFlowProvider.getMediaTypeFlow();

        return new VideoFullScreenManager(
                activity,
                videoFullScreenViews,
                videoResizer,
                deviceOrientationListener,
                fullScreenFlow,
                mediaTypeFlow,
                playerStateFlow,
                coroutineScope
        );
    }

    /**
     * Casts the activity to ComponentActivity, so any other Activity throws ClassCastException.
     * Returns the androidx lifecycle coroutine scope, whose jobs are cancelled once the lifecycle
     * is destroyed.
     */
    public final CoroutineScope createLifecycleScope(
            Activity activity
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        Lifecycle lifecycle = ((ComponentActivity) activity).getLifecycle();
        // Checks the platform getter's result for null before it is handed to LifecycleKt.
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");

        return LifecycleKt.getCoroutineScope(lifecycle);
    }

    /**
     * Exposes the activity as a ViewsContainer by a plain cast, so the activity must implement
     * that interface or injection fails with ClassCastException. toMediaPostHost and
     * toMediaTypeFlowProvider follow the same rule for their interfaces.
     */
    public final ViewsContainer toMediaPostViewProvider(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return (ViewsContainer) activity;
    }

    /**
     * Reads MediaPostViews from the container. createBottomSheetAdapter takes this object, while
     * the other builders here call getMediaPostViews() on the container again.
     */
    public final MediaPostViews provideMediaPostViews(
            ViewsContainer mediaPostViewProvider
    ) {
        Intrinsics.checkNotNullParameter(mediaPostViewProvider, "mediaPostViewProvider");
        return mediaPostViewProvider.getMediaPostViews();
    }

    /**
     * Cast to VideoFullScreenProvider; both full-screen builders read getVideoFullScreenViews()
     * from the result.
     */
    public final VideoFullScreenProvider toMediaPostHost(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return (VideoFullScreenProvider) activity;
    }

    /**
     * Cast to PlayerProvider, the source of the media type flow read by both full-screen managers
     * and by createPermissionHandler.
     */
    public final PlayerProvider toMediaTypeFlowProvider(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return (PlayerProvider) activity;
    }

    /**
     * Returns the web view views held by the container; createWebViewController takes its
     * swipe-refresh view from them.
     */
    public final WebViewViews provideWebViewViews(ViewsContainer mediaPostViewProvider) {
        Intrinsics.checkNotNullParameter(mediaPostViewProvider, "mediaPostViewProvider");
        return mediaPostViewProvider.getWebViewViews();
    }

    /**
     * Plain cast used by the ComponentActivity factory; an activity that is not a
     * ComponentActivity throws ClassCastException here.
     */
    public final ComponentActivity toComponentActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return (ComponentActivity) activity;
    }

    /**
     * No conversion takes place: the Activity itself is returned as the Context, so anything
     * holding this Context holds the activity.
     */
    public final Context provideContext(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return activity;
    }

    /**
     * Unlike createLifecycleScope, this takes a ComponentActivity directly, so no cast is needed
     * before reading its Lifecycle.
     */
    public final Lifecycle provideLifecycle(ComponentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        Lifecycle lifecycle = activity.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");

        return lifecycle;
    }

    /**
     * Builds the picture-in-picture controller from four flows: player state from the cast view
     * model, whether PiP is allowed from ActivityLifecycleFlows.pipAllowedFlow, media type from
     * the PlayerProvider, and the overlay controller's hidden state. The permission checker and
     * screen-off receiver are passed through unchanged.
     */
    public final PipController createPermissionHandler(
            ComponentActivity activity,
            PermissionChecker permissionChecker,
            PlayerOverlayController mediaPostStateController,
            CastPlaybackViewModel playerSwitcher,
            ScreenOffReceiver screenOffBroadcastReceiver,
            PlayerProvider mediaTypeFlowProvider
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permissionChecker, "permissionChecker");
        Intrinsics.checkNotNullParameter(mediaPostStateController, "mediaPostStateController");
        Intrinsics.checkNotNullParameter(playerSwitcher, "playerSwitcher");
        Intrinsics.checkNotNullParameter(screenOffBroadcastReceiver, "screenOffBroadcastReceiver");
        Intrinsics.checkNotNullParameter(mediaTypeFlowProvider, "mediaTypeFlowProvider");

        StateFlow playerStateFlow = playerSwitcher.getPlayerStateFlow();
        Flow pipAllowedFlow = ActivityLifecycleFlows.pipAllowedFlow(activity);
        Flow mediaTypeFlow = mediaTypeFlowProvider.getMediaTypeFlow();
        StateFlow hiddenStateFlow = mediaPostStateController.getHiddenState();

        // Four of these arguments share raw Flow or StateFlow types, so a swapped position
        // compiles without error; the order must stay aligned with PipController's constructor.
        return new PipController(
                activity,
                permissionChecker,
                playerStateFlow,
                screenOffBroadcastReceiver,
                mediaTypeFlow,
                pipAllowedFlow,
                hiddenStateFlow
        );
    }

    /**
     * Creates the overlay controller whose combined, hidden and full-screen flows the other
     * builders here read. The constructor takes the service connector before the scope, the
     * reverse of this method's parameter order.
     */
    public final PlayerOverlayController createMediaPostStateController(
            MediaPostBottomSheetAdapter mediaPostBottomSheetAdapter,
            CoroutineScope coroutineScope,
            PlaybackServiceConnector playerServiceBinder
    ) {
        Intrinsics.checkNotNullParameter(mediaPostBottomSheetAdapter, "mediaPostBottomSheetAdapter");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(playerServiceBinder, "playerServiceBinder");

        return new PlayerOverlayController(mediaPostBottomSheetAdapter, playerServiceBinder, coroutineScope);
    }

    /**
     * Builds the resizer from the resizable media container and the root view of MediaPostViews,
     * plus the container's playback flow. The two views are read through separate
     * getMediaPostViews() calls.
     */
    public final MediaPostResizer createMediaPostController(
            ViewsContainer mediaPostViewProvider,
            MediaPostBottomSheetAdapter mediaPostBottomSheetAdapter,
            PlayerOverlayController mediaPostStateController,
            CoroutineScope coroutineScope
    ) {
        Intrinsics.checkNotNullParameter(mediaPostViewProvider, "mediaPostViewProvider");
        Intrinsics.checkNotNullParameter(mediaPostBottomSheetAdapter, "mediaPostBottomSheetAdapter");
        Intrinsics.checkNotNullParameter(mediaPostStateController, "mediaPostStateController");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");

        return new MediaPostResizer(
                mediaPostViewProvider.getMediaPostViews().getResizableMediaContainer(),
                mediaPostViewProvider.getMediaPostViews().getRoot(),
                mediaPostBottomSheetAdapter,
                mediaPostStateController,
                mediaPostViewProvider.getPlaybackFlow(),
                coroutineScope
        );
    }

    /**
     * The adapter is built on the root view of MediaPostViews. The resizer, the mini-player,
     * audio, double-tap and embedded video overlays, and the overlay controller all take this
     * adapter as an input.
     */
    public final MediaPostBottomSheetAdapter createBottomSheetAdapter(
            MediaPostViews mediaPostViews,
            CoroutineScope coroutineScope
    ) {
        Intrinsics.checkNotNullParameter(mediaPostViews, "mediaPostViews");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");

        return new MediaPostBottomSheetAdapter(mediaPostViews.getRoot(), coroutineScope);
    }

    /**
     * Gathers the mini-player overlay's inputs: player info and player state flows from the cast
     * view model, the container's mini-player views and playback flow, the overlay controller's
     * combined state, and the combined progress provider.
     */
    public final MiniPlayerOverlay createMediaOverlayManager(
            CastPlaybackViewModel playerSwitcher,
            ViewsContainer mediaPostViewProvider,
            MediaPostBottomSheetAdapter mediaPostBottomSheetAdapter,
            CoroutineScope coroutineScope,
            PlayerOverlayController mediaPostStateController,
            PlaybackStateCombiner allPlayerViewProgressProvider
    ) {
        Intrinsics.checkNotNullParameter(playerSwitcher, "playerSwitcher");
        Intrinsics.checkNotNullParameter(mediaPostViewProvider, "mediaPostViewProvider");
        Intrinsics.checkNotNullParameter(mediaPostBottomSheetAdapter, "mediaPostBottomSheetAdapter");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(mediaPostStateController, "mediaPostStateController");
        Intrinsics.checkNotNullParameter(allPlayerViewProgressProvider, "allPlayerViewProgressProvider");

        StateFlow playerInfoFlow = playerSwitcher.getPlayerInfoFlow();
        MiniPlayerViews miniPlayerViews = mediaPostViewProvider.getMiniPlayerViews();
        // getDimension returns a float pixel size for the current display, and the int cast
        // truncates, so 52.5 px becomes 52. The Resources are reached through the close button
        // view, so the mini-player views must already exist.
        int bottomPadding = (int) mediaPostViewProvider.getMiniPlayerViews().getMiniPlayerCloseButton().getResources().getDimension(DimenResIds.bottomPadding);
        StateFlow playbackFlow = mediaPostViewProvider.getPlaybackFlow();
        StateFlow playerStateFlow = playerSwitcher.getPlayerStateFlow();
        StateFlow combinedState = mediaPostStateController.getCombinedState();

        // playerInfoFlow, combinedState, playbackFlow and playerStateFlow are all raw StateFlow,
        // so a swap here compiles; the order must match MiniPlayerOverlay's constructor.
        return new MiniPlayerOverlay(
                mediaPostBottomSheetAdapter,
                playerInfoFlow,
                combinedState,
                miniPlayerViews,
                bottomPadding,
                playbackFlow,
                playerStateFlow,
                allPlayerViewProgressProvider,
                coroutineScope
        );
    }

    /**
     * Builds the swipe-refresh controller on the web view's SwipeRefresh view, given the overlay
     * controller and the scope.
     */
    public final SwipeRefreshController createWebViewController(
            WebViewViews webViewViews,
            PlayerOverlayController mediaPostStateController,
            CoroutineScope coroutineScope
    ) {
        Intrinsics.checkNotNullParameter(webViewViews, "webViewViews");
        Intrinsics.checkNotNullParameter(mediaPostStateController, "mediaPostStateController");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");

        return new SwipeRefreshController(webViewViews.getSwipeRefresh(), mediaPostStateController, coroutineScope);
    }

    /**
     * Builds the aspect ratio controller from the video aspect ratio container and the container's
     * playback flow; it takes no overlay state or adapter.
     */
    public final AspectRatioController createMediaPostUiUpdater(
            ViewsContainer mediaPostViewProvider,
            CoroutineScope coroutineScope
    ) {
        Intrinsics.checkNotNullParameter(mediaPostViewProvider, "mediaPostViewProvider");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");

        return new AspectRatioController(
                mediaPostViewProvider.getMediaPostViews().getVideoAspectRatioContainer(),
                mediaPostViewProvider.getPlaybackFlow(),
                coroutineScope
        );
    }

    /**
     * Binds the audio player view with the cast view model, the overlay controller's combined
     * state, the bottom-sheet adapter, the playback flow and the speed controller.
     */
    public final AudioOverlayBinder createMediaPostOverlay(
            ViewsContainer mediaPostViewProvider,
            MediaPostBottomSheetAdapter mediaPostBottomSheetAdapter,
            CoroutineScope coroutineScope,
            CastPlaybackViewModel playerSwitcher,
            PlayerOverlayController mediaPostStateController,
            PlaybackSpeedController playbackSpeedToggler
    ) {
        Intrinsics.checkNotNullParameter(mediaPostViewProvider, "mediaPostViewProvider");
        Intrinsics.checkNotNullParameter(mediaPostBottomSheetAdapter, "mediaPostBottomSheetAdapter");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(playerSwitcher, "playerSwitcher");
        Intrinsics.checkNotNullParameter(mediaPostStateController, "mediaPostStateController");
        Intrinsics.checkNotNullParameter(playbackSpeedToggler, "playbackSpeedToggler");

        AudioStyledPlayerView view = mediaPostViewProvider.getMediaPostViews().getAudioView();
        StateFlow playbackFlow = mediaPostViewProvider.getPlaybackFlow();
        StateFlow combinedState = mediaPostStateController.getCombinedState();

        return new AudioOverlayBinder(view, playerSwitcher, combinedState, mediaPostBottomSheetAdapter, playbackFlow, playbackSpeedToggler, coroutineScope);
    }

    /**
     * Builds the double-tap controller for the video view. It gets the double-tap overlay view,
     * the picture-in-picture controller's event flow, the combined overlay state, the cast view
     * model, the adapter and the playback flow. The PipController must be built first, because its
     * events are read here.
     */
    public final DoubleTapOverlayController createOverlayDoubleTap(
            ViewsContainer mediaPostViewProvider,
            MediaPostBottomSheetAdapter mediaPostBottomSheetAdapter,
            PipController pictureManager,
            CoroutineScope coroutineScope,
            CastPlaybackViewModel playerSwitcher,
            PlayerOverlayController mediaPostStateController
    ) {
        Intrinsics.checkNotNullParameter(mediaPostViewProvider, "mediaPostViewProvider");
        Intrinsics.checkNotNullParameter(mediaPostBottomSheetAdapter, "mediaPostBottomSheetAdapter");
        Intrinsics.checkNotNullParameter(pictureManager, "pictureManager");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(playerSwitcher, "playerSwitcher");
        Intrinsics.checkNotNullParameter(mediaPostStateController, "mediaPostStateController");

        CustomDoubleTapPlayerView view = mediaPostViewProvider.getMediaPostViews().getVideoView();
        CustomDoubleTapOverlay overlay = mediaPostViewProvider.getMediaPostViews().getDoubleTapOverlay();
        Flow eventsFlow = pictureManager.getEvents();
        StateFlow playbackFlow = mediaPostViewProvider.getPlaybackFlow();
        StateFlow combinedState = mediaPostStateController.getCombinedState();

        return new DoubleTapOverlayController(
                view,
                overlay,
                eventsFlow,
                combinedState,
                playerSwitcher,
                mediaPostBottomSheetAdapter,
                playbackFlow,
                coroutineScope
        );
    }

    /**
     * Builds a VideoEndOverlayController on the same video view that createOverlayDoubleTap uses.
     * It gets the picture-in-picture events, the combined state, the cast view model and the
     * playback flow, but no bottom-sheet adapter.
     */
    public final VideoEndOverlayController createDoubleTapController(
            ViewsContainer mediaPostViewProvider,
            PipController pictureManager,
            CoroutineScope coroutineScope,
            CastPlaybackViewModel playerSwitcher,
            PlayerOverlayController mediaPostStateController
    ) {
        Intrinsics.checkNotNullParameter(mediaPostViewProvider, "mediaPostViewProvider");
        Intrinsics.checkNotNullParameter(pictureManager, "pictureManager");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(playerSwitcher, "playerSwitcher");
        Intrinsics.checkNotNullParameter(mediaPostStateController, "mediaPostStateController");

        CustomDoubleTapPlayerView view = mediaPostViewProvider.getMediaPostViews().getVideoView();
        Flow eventsFlow = pictureManager.getEvents();
        StateFlow playbackFlow = mediaPostViewProvider.getPlaybackFlow();
        StateFlow combinedState = mediaPostStateController.getCombinedState();

        return new VideoEndOverlayController(view, eventsFlow, combinedState, playerSwitcher, playbackFlow, coroutineScope);
    }

    /**
     * Builds the embedded video overlay from the embedded video container and web view of
     * MediaPostViews, together with the combined state, the adapter and the playback flow.
     */
    public final VideoOverlayController createOverlayController(
            ViewsContainer mediaPostViewProvider,
            MediaPostBottomSheetAdapter mediaPostBottomSheetAdapter,
            CoroutineScope coroutineScope,
            PlayerOverlayController mediaPostStateController
    ) {
        Intrinsics.checkNotNullParameter(mediaPostViewProvider, "mediaPostViewProvider");
        Intrinsics.checkNotNullParameter(mediaPostBottomSheetAdapter, "mediaPostBottomSheetAdapter");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(mediaPostStateController, "mediaPostStateController");

        View player = mediaPostViewProvider.getMediaPostViews().getEmbeddedVideoContainer();
        CustomWebView webView = mediaPostViewProvider.getMediaPostViews().getEmbeddedVideoWebView();
        StateFlow playbackFlow = mediaPostViewProvider.getPlaybackFlow();
        StateFlow combinedState = mediaPostStateController.getCombinedState();

        // The thumbnail, its placeholder and the top bar fill the constructor's playButton,
        // forward and backward positions in that order; changing the order changes which view
        // serves each role.
        ImageView playButton = mediaPostViewProvider.getMediaPostViews().getEmbeddedVideoThumbnail();
        View forward = mediaPostViewProvider.getMediaPostViews().getEmbeddedVideoThumbnailPlaceHolder();
        View backward = mediaPostViewProvider.getMediaPostViews().getEmbeddedVideoTopBar();

        return new VideoOverlayController(player, webView, playButton, forward, backward, combinedState, mediaPostBottomSheetAdapter, playbackFlow, coroutineScope);
    }

    /**
     * Returns the activity's Resources after a null check on the platform getter's result.
     */
    public final Resources provideResources(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Resources resources = activity.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        return resources;
    }

    /**
     * Unlike the other methods here, this accepts a null CastContext and then returns null instead
     * of throwing, so consumers of this SessionManager must allow null.
     */
    public final SessionManager provideCastSession(CastContext castContext) {
        return (castContext != null) ? castContext.getSessionManager() : null;
    }

    /**
     * Creates a new PlaybackServiceConnector from the given Context on each call; this module
     * caches no instance.
     */
    public final PlaybackServiceConnector createPlayerServiceBinder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        return new PlaybackServiceConnector(context);
    }
}
