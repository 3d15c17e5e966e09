/*
 * Bundles the 24 collaborators a media post screen works with into one holder of final references.
 * The constructor rejects any null, stores each argument once, and getters hand the references
 * back untouched. Several fields are reachable under two getter names that return the very same
 * object. equals, hashCode and toString all walk the fields in declaration order, so two holders
 * built from equal collaborators compare equal and hash alike.
 */
package app.video;

import com.ixlator.wla.android.video.overlay.AudioOverlayBinder;
import com.ixlator.wla.android.video.overlay.DoubleTapOverlayController;
import com.ixlator.wla.android.video.overlay.MediaPostBottomSheetAdapter;
import com.ixlator.wla.android.video.overlay.MiniPlayerOverlay;
import com.ixlator.wla.android.video.overlay.VideoFullScreenManager;
import com.ixlator.wla.android.video.overlay.VideoOverlayController;
import com.ixlator.wla.android.video.service.PlaybackServiceConnector;
import com.ixlator.wla.android.common.killswitch.AppVersionKillSwitch;

import app.cast.playback2.CastPlaybackViewModel;
import app.media.model.MediaPostResolver;
import app.mediapost.AspectRatioController;
import app.mediapost.MediaPostResizer;
import app.mediapost.PlayerOverlayController;
import app.mediapost.SwipeRefreshController;
import app.offline.endoverlay.MediaPopupMenu;
import app.offline.endoverlay.OfflineDownloadController;
import app.ui.FeatureProvider;
import app.useragent.UserAgentProvider;
import app.video.endoverlay.VideoEndOverlayController;
import pip.PipController;
import playbackcontrols.CaptionToggleController;
import playbackcontrols.QualitySelectionPresenter;
import web.session.CreatorCookieStore;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPostDependencies {
    /**
     * Each field is final and is assigned only in the constructor, after every null check has
     * passed, so no getter ever returns null. Declaration order is shared by the constructor,
     * equals, hashCode and toString, so a new field must be added at the same position in all
     * four.
     */
    private final CastPlaybackViewModel playerSwitcher;
    private final PlaybackServiceConnector playerServiceBinder;
    private final MiniPlayerOverlay miniPlayerManager;
    private final PipController pictureInPictureManager;
    /**
     * Returned by both getVideoSettingsManager and getQualityPresenter.
     */
    private final QualitySelectionPresenter videoSettingsManager;
    /**
     * Returned by both getSubtitlesManager and getSubtitleController.
     */
    private final CaptionToggleController subtitlesManager;
    private final VideoFullScreenManager videoFullScreenManager;
    private final MediaPostBottomSheetAdapter mediaPostBottomSheetAdapter;
    /**
     * Returned by both getVideoPlayerViewController and getOverlayController.
     */
    private final DoubleTapOverlayController videoPlayerViewController;
    /**
     * Returned by both getAudioPlayerViewController and getActionsController.
     */
    private final AudioOverlayBinder audioPlayerViewController;
    private final VideoOverlayController embedVideoPlayerViewController;
    private final MediaPostResolver configurationMapper;
    private final AppVersionKillSwitch supportedVersionChecker;
    private final PlayerOverlayController mediaPostStateController;
    private final SwipeRefreshController swipeRefreshController;
    private final MediaPostResizer resizableMediaContainerController;
    private final AspectRatioController videoAspectRatioContainerController;
    /**
     * Returned by both getExoDownloader and getDownloadController.
     */
    private final OfflineDownloadController exoDownloader;
    private final FeatureProvider featureProvider;
    private final CreatorCookieStore cookiesStore;
    /**
     * UserAgentProvider keeps no fields, so its output depends only on the agent string WlaAgent
     * fixed at class load.
     */
    private final UserAgentProvider userAgentProvider;
    /**
     * Returned by both getMediaPostUrlParser and getUrlParser. MediaUrlParser keeps no state, so
     * any instance classifies URLs the same way.
     */
    private final MediaUrlParser mediaPostUrlParser;
    private final MediaPopupMenu downloadActionsPopupController;
    /**
     * Returned by both getVideoEndOverlayController and getNextVideoController.
     */
    private final VideoEndOverlayController videoEndOverlayController;

    /**
     * Every parameter has a distinct declared type, so swapping two arguments fails to compile
     * unless those types are related by inheritance. The check order also means the first null, in
     * parameter order, is the one named in the exception.
     */
    public MediaPostDependencies(CastPlaybackViewModel playerSwitcher, PlaybackServiceConnector playerServiceBinder, MiniPlayerOverlay miniPlayerManager, PipController pictureInPictureManager, QualitySelectionPresenter videoSettingsManager, CaptionToggleController subtitlesManager, VideoFullScreenManager videoFullScreenManager, MediaPostBottomSheetAdapter mediaPostBottomSheetAdapter, DoubleTapOverlayController videoPlayerViewController, AudioOverlayBinder audioPlayerViewController, VideoOverlayController embedVideoPlayerViewController, MediaPostResolver configurationMapper, AppVersionKillSwitch supportedVersionChecker, PlayerOverlayController mediaPostStateController, SwipeRefreshController swipeRefreshController, MediaPostResizer resizableMediaContainerController, AspectRatioController videoAspectRatioContainerController, OfflineDownloadController exoDownloader, FeatureProvider featureProvider, CreatorCookieStore cookiesStore, UserAgentProvider userAgentProvider, MediaUrlParser mediaPostUrlParser, MediaPopupMenu downloadActionsPopupController, VideoEndOverlayController videoEndOverlayController) {
        // All 24 arguments go through Intrinsics.checkNotNullParameter, each paired with its parameter name, before the first
        // field is assigned.
        Intrinsics.checkNotNullParameter(playerSwitcher, "playerSwitcher");
        Intrinsics.checkNotNullParameter(playerServiceBinder, "playerServiceBinder");
        Intrinsics.checkNotNullParameter(miniPlayerManager, "miniPlayerManager");
        Intrinsics.checkNotNullParameter(pictureInPictureManager, "pictureInPictureManager");
        Intrinsics.checkNotNullParameter(videoSettingsManager, "videoSettingsManager");
        Intrinsics.checkNotNullParameter(subtitlesManager, "subtitlesManager");
        Intrinsics.checkNotNullParameter(videoFullScreenManager, "videoFullScreenManager");
        Intrinsics.checkNotNullParameter(mediaPostBottomSheetAdapter, "mediaPostBottomSheetAdapter");
        Intrinsics.checkNotNullParameter(videoPlayerViewController, "videoPlayerViewController");
        Intrinsics.checkNotNullParameter(audioPlayerViewController, "audioPlayerViewController");
        Intrinsics.checkNotNullParameter(embedVideoPlayerViewController, "embedVideoPlayerViewController");
        Intrinsics.checkNotNullParameter(configurationMapper, "configurationMapper");
        Intrinsics.checkNotNullParameter(supportedVersionChecker, "supportedVersionChecker");
        Intrinsics.checkNotNullParameter(mediaPostStateController, "mediaPostStateController");
        Intrinsics.checkNotNullParameter(swipeRefreshController, "swipeRefreshController");
        Intrinsics.checkNotNullParameter(resizableMediaContainerController, "resizableMediaContainerController");
        Intrinsics.checkNotNullParameter(videoAspectRatioContainerController, "videoAspectRatioContainerController");
        Intrinsics.checkNotNullParameter(exoDownloader, "exoDownloader");
        Intrinsics.checkNotNullParameter(featureProvider, "featureProvider");
        Intrinsics.checkNotNullParameter(cookiesStore, "cookiesStore");
        Intrinsics.checkNotNullParameter(userAgentProvider, "userAgentProvider");
        Intrinsics.checkNotNullParameter(mediaPostUrlParser, "mediaPostUrlParser");
        Intrinsics.checkNotNullParameter(downloadActionsPopupController, "downloadActionsPopupController");
        Intrinsics.checkNotNullParameter(videoEndOverlayController, "videoEndOverlayController");

        // Assignment starts only after all checks pass, so a failing check throws before any field
        // is set and no half-built holder escapes.
        this.playerSwitcher = playerSwitcher;
        this.playerServiceBinder = playerServiceBinder;
        this.miniPlayerManager = miniPlayerManager;
        this.pictureInPictureManager = pictureInPictureManager;
        this.videoSettingsManager = videoSettingsManager;
        this.subtitlesManager = subtitlesManager;
        this.videoFullScreenManager = videoFullScreenManager;
        this.mediaPostBottomSheetAdapter = mediaPostBottomSheetAdapter;
        this.videoPlayerViewController = videoPlayerViewController;
        this.audioPlayerViewController = audioPlayerViewController;
        this.embedVideoPlayerViewController = embedVideoPlayerViewController;
        this.configurationMapper = configurationMapper;
        this.supportedVersionChecker = supportedVersionChecker;
        this.mediaPostStateController = mediaPostStateController;
        this.swipeRefreshController = swipeRefreshController;
        this.resizableMediaContainerController = resizableMediaContainerController;
        this.videoAspectRatioContainerController = videoAspectRatioContainerController;
        this.exoDownloader = exoDownloader;
        this.featureProvider = featureProvider;
        this.cookiesStore = cookiesStore;
        this.userAgentProvider = userAgentProvider;
        this.mediaPostUrlParser = mediaPostUrlParser;
        this.downloadActionsPopupController = downloadActionsPopupController;
        this.videoEndOverlayController = videoEndOverlayController;
    }

    /**
     * Returns the stored reference itself, the same one getActionsController gives.
     */
    public final AudioOverlayBinder getAudioPlayerViewController() {
        return this.audioPlayerViewController;
    }

    public final MediaPostResolver getConfigurationMapper() {
        return this.configurationMapper;
    }

    public final CreatorCookieStore getCookiesStore() {
        return this.cookiesStore;
    }

    public final MediaPopupMenu getDownloadActionsPopupController() {
        return this.downloadActionsPopupController;
    }

    public final VideoOverlayController getEmbedVideoPlayerViewController() {
        return this.embedVideoPlayerViewController;
    }

    /**
     * The names the media post delegate reads its collaborators by.
     */
    public final OfflineDownloadController getDownloadController() {
        // Alias of getExoDownloader: both read exoDownloader, so a change to that field affects
        // both names.
        return this.exoDownloader;
    }

    /**
     * Alias of getVideoPlayerViewController, reading the same field.
     */
    public final DoubleTapOverlayController getOverlayController() {
        return this.videoPlayerViewController;
    }

    /**
     * Alias of getAudioPlayerViewController, reading the same field.
     */
    public final AudioOverlayBinder getActionsController() {
        return this.audioPlayerViewController;
    }

    /**
     * Alias of getVideoEndOverlayController, reading the same field.
     */
    public final VideoEndOverlayController getNextVideoController() {
        return this.videoEndOverlayController;
    }

    /**
     * Alias of getSubtitlesManager, reading the same field.
     */
    public final CaptionToggleController getSubtitleController() {
        return this.subtitlesManager;
    }

    /**
     * Alias of getVideoSettingsManager, reading the same field.
     */
    public final QualitySelectionPresenter getQualityPresenter() {
        return this.videoSettingsManager;
    }

    /**
     * Alias of getMediaPostUrlParser, reading the same field.
     */
    public final MediaUrlParser getUrlParser() {
        return this.mediaPostUrlParser;
    }

    @Override
    public boolean equals(Object other) {
        // Identity is checked first. instanceof then rejects both null and other types before the
        // cast.
        if (this == other) {
            return true;
        } else if (!(other instanceof MediaPostDependencies)) {
            return false;
        } else {
            MediaPostDependencies other2 = (MediaPostDependencies) other;
            // Fields are compared in declaration order with Intrinsics.areEqual, which uses each
            // field's own equals. The first mismatch returns false and later fields are not
            // examined. MediaUrlParser and UserAgentProvider define no equals, so they compare by
            // identity: two holders are equal only if they share those exact instances.
            if (!Intrinsics.areEqual(this.playerSwitcher, other2.playerSwitcher)) {
                return false;
            } else if (!Intrinsics.areEqual(this.playerServiceBinder, other2.playerServiceBinder)) {
                return false;
            } else if (!Intrinsics.areEqual(this.miniPlayerManager, other2.miniPlayerManager)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pictureInPictureManager, other2.pictureInPictureManager)) {
                return false;
            } else if (!Intrinsics.areEqual(this.videoSettingsManager, other2.videoSettingsManager)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subtitlesManager, other2.subtitlesManager)) {
                return false;
            } else if (!Intrinsics.areEqual(this.videoFullScreenManager, other2.videoFullScreenManager)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mediaPostBottomSheetAdapter, other2.mediaPostBottomSheetAdapter)) {
                return false;
            } else if (!Intrinsics.areEqual(this.videoPlayerViewController, other2.videoPlayerViewController)) {
                return false;
            } else if (!Intrinsics.areEqual(this.audioPlayerViewController, other2.audioPlayerViewController)) {
                return false;
            } else if (!Intrinsics.areEqual(this.embedVideoPlayerViewController, other2.embedVideoPlayerViewController)) {
                return false;
            } else if (!Intrinsics.areEqual(this.configurationMapper, other2.configurationMapper)) {
                return false;
            } else if (!Intrinsics.areEqual(this.supportedVersionChecker, other2.supportedVersionChecker)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mediaPostStateController, other2.mediaPostStateController)) {
                return false;
            } else if (!Intrinsics.areEqual(this.swipeRefreshController, other2.swipeRefreshController)) {
                return false;
            } else if (!Intrinsics.areEqual(this.resizableMediaContainerController, other2.resizableMediaContainerController)) {
                return false;
            } else if (!Intrinsics.areEqual(this.videoAspectRatioContainerController, other2.videoAspectRatioContainerController)) {
                return false;
            } else if (!Intrinsics.areEqual(this.exoDownloader, other2.exoDownloader)) {
                return false;
            } else if (!Intrinsics.areEqual(this.featureProvider, other2.featureProvider)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cookiesStore, other2.cookiesStore)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userAgentProvider, other2.userAgentProvider)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mediaPostUrlParser, other2.mediaPostUrlParser)) {
                return false;
            } else if (!Intrinsics.areEqual(this.downloadActionsPopupController, other2.downloadActionsPopupController)) {
                return false;
            } else {
                // Reached only after the other 23 fields have matched, so this last comparison
                // decides the result.
                return Intrinsics.areEqual(this.videoEndOverlayController, other2.videoEndOverlayController);
            }
        }
    }

    /**
     * Alias target of getDownloadController. If the field is renamed, both getters must keep
     * returning it.
     */
    public final OfflineDownloadController getExoDownloader() {
        return this.exoDownloader;
    }

    public final FeatureProvider getFeatureProvider() {
        return this.featureProvider;
    }

    public final PlayerOverlayController getMediaPostStateController() {
        return this.mediaPostStateController;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier fold over all 24 fields, in the same order equals uses,
        // so equal holders hash alike, and int overflow simply wraps. For three fields hashing 1,
        // 2 and 3, the steps are 1, then 31*1+2 = 33, then 31*33+3 = 1026. No null guard is needed
        // because the constructor rejected nulls. If a collaborator's hash depends on mutable
        // state, the holder's hash can change after it is put in a hash set or map.
        int result = this.playerSwitcher.hashCode();
        result = 31 * result + this.playerServiceBinder.hashCode();
        result = 31 * result + this.miniPlayerManager.hashCode();
        result = 31 * result + this.pictureInPictureManager.hashCode();
        result = 31 * result + this.videoSettingsManager.hashCode();
        result = 31 * result + this.subtitlesManager.hashCode();
        result = 31 * result + this.videoFullScreenManager.hashCode();
        result = 31 * result + this.mediaPostBottomSheetAdapter.hashCode();
        result = 31 * result + this.videoPlayerViewController.hashCode();
        result = 31 * result + this.audioPlayerViewController.hashCode();
        result = 31 * result + this.embedVideoPlayerViewController.hashCode();
        result = 31 * result + this.configurationMapper.hashCode();
        result = 31 * result + this.supportedVersionChecker.hashCode();
        result = 31 * result + this.mediaPostStateController.hashCode();
        result = 31 * result + this.swipeRefreshController.hashCode();
        result = 31 * result + this.resizableMediaContainerController.hashCode();
        result = 31 * result + this.videoAspectRatioContainerController.hashCode();
        result = 31 * result + this.exoDownloader.hashCode();
        result = 31 * result + this.featureProvider.hashCode();
        result = 31 * result + this.cookiesStore.hashCode();
        result = 31 * result + this.userAgentProvider.hashCode();
        result = 31 * result + this.mediaPostUrlParser.hashCode();
        result = 31 * result + this.downloadActionsPopupController.hashCode();
        return 31 * result + this.videoEndOverlayController.hashCode();
    }

    public final MediaUrlParser getMediaPostUrlParser() {
        return this.mediaPostUrlParser;
    }

    /**
     * Single-name getters such as this one return the field exactly as stored, and the holder
     * never replaces it.
     */
    public final MiniPlayerOverlay getMiniPlayerManager() {
        return this.miniPlayerManager;
    }

    public final PipController getPictureInPictureManager() {
        return this.pictureInPictureManager;
    }

    public final PlaybackServiceConnector getPlayerServiceBinder() {
        return this.playerServiceBinder;
    }

    public final CastPlaybackViewModel getPlayerSwitcher() {
        return this.playerSwitcher;
    }

    public final CaptionToggleController getSubtitlesManager() {
        return this.subtitlesManager;
    }

    public final AppVersionKillSwitch getSupportedVersionChecker() {
        return this.supportedVersionChecker;
    }

    public final UserAgentProvider getUserAgentProvider() {
        return this.userAgentProvider;
    }

    public final VideoEndOverlayController getVideoEndOverlayController() {
        return this.videoEndOverlayController;
    }

    public final DoubleTapOverlayController getVideoPlayerViewController() {
        return this.videoPlayerViewController;
    }

    public final QualitySelectionPresenter getVideoSettingsManager() {
        return this.videoSettingsManager;
    }

    @Override
    public String toString() {
        // Prints every field with its name, in declaration order, using each collaborator's own
        // toString. The output is only as informative as those implementations.
        return "MediaPostDependencies(playerSwitcher=" + this.playerSwitcher + ", playerServiceBinder=" + this.playerServiceBinder + ", miniPlayerManager=" + this.miniPlayerManager + ", pictureInPictureManager=" + this.pictureInPictureManager + ", videoSettingsManager=" + this.videoSettingsManager + ", subtitlesManager=" + this.subtitlesManager + ", videoFullScreenManager=" + this.videoFullScreenManager + ", mediaPostBottomSheetAdapter=" + this.mediaPostBottomSheetAdapter + ", videoPlayerViewController=" + this.videoPlayerViewController + ", audioPlayerViewController=" + this.audioPlayerViewController + ", embedVideoPlayerViewController=" + this.embedVideoPlayerViewController + ", configurationMapper=" + this.configurationMapper + ", supportedVersionChecker=" + this.supportedVersionChecker + ", mediaPostStateController=" + this.mediaPostStateController + ", swipeRefreshController=" + this.swipeRefreshController + ", resizableMediaContainerController=" + this.resizableMediaContainerController + ", videoAspectRatioContainerController=" + this.videoAspectRatioContainerController + ", exoDownloader=" + this.exoDownloader + ", featureProvider=" + this.featureProvider + ", cookiesStore=" + this.cookiesStore + ", userAgentProvider=" + this.userAgentProvider + ", mediaPostUrlParser=" + this.mediaPostUrlParser + ", downloadActionsPopupController=" + this.downloadActionsPopupController + ", videoEndOverlayController=" + this.videoEndOverlayController + ")";
    }
}
