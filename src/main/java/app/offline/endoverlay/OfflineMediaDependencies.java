/*
 * Immutable value holder that bundles the collaborators of an offline player screen. These cover
 * cast switching, the playback service connection, the player root view, the video and audio view
 * controllers, aspect ratio, full screen, captions, quality, picture-in-picture and the end
 * overlay. All eleven are set once in the constructor and never reassigned. Several are reachable
 * through two getters with different names that return the same field. equals, hashCode and
 * toString cover all eleven fields in constructor order.
 */
package app.offline.endoverlay;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cast.playback2.CastPlaybackViewModel;

import com.ixlator.wla.android.video.overlay.VideoFullScreenManager;
import com.ixlator.wla.android.video.service.PlaybackServiceConnector;

import java.util.Objects;

import pip.PipController;

import playbackcontrols.CaptionToggleController;
import playbackcontrols.QualitySelectionPresenter;

public final class OfflineMediaDependencies {

    private final VideoFullScreenManager fullScreenManager;
    private final AudioOverlay offlineAudioPlayerViewController;
    /**
     * offlinePlayerRoot and the aspect ratio controller have no getter in this class; they take
     * part only in equals, hashCode and toString.
     */
    private final ConstraintLayout offlinePlayerRoot;
    private final OfflineVideoAspectRatioController offlineVideoAspectRatioContainerController;
    private final OfflineVideoEndOverlayController offlineVideoEndOverlayController;
    private final VideoPlayerPresenter offlineVideoPlayerViewController;
    private final PipController pictureInPictureManager;
    /**
     * Returned by both getPlaybackService and getPlayerServiceBinder.
     */
    private final PlaybackServiceConnector playerServiceBinder;
    private final CastPlaybackViewModel playerSwitcher;
    /**
     * subtitlesManager backs both getCaptions and getSubtitlesManager, and videoSettingsManager
     * backs both getVideoSettings and getVideoSettingsManager.
     */
    private final CaptionToggleController subtitlesManager;
    private final QualitySelectionPresenter videoSettingsManager;

    /**
     * Arguments are stored without checks, but hashCode requires every one of them to be non-null.
     */
    public OfflineMediaDependencies(CastPlaybackViewModel playerSwitcher, PlaybackServiceConnector playerServiceBinder, ConstraintLayout offlinePlayerRoot, VideoPlayerPresenter offlineVideoPlayerViewController, OfflineVideoAspectRatioController offlineVideoAspectRatioContainerController, VideoFullScreenManager fullScreenManager, CaptionToggleController subtitlesManager, AudioOverlay offlineAudioPlayerViewController, QualitySelectionPresenter videoSettingsManager, PipController pictureInPictureManager, OfflineVideoEndOverlayController offlineVideoEndOverlayController) {
        this.playerSwitcher = playerSwitcher;
        this.playerServiceBinder = playerServiceBinder;
        this.offlinePlayerRoot = offlinePlayerRoot;
        this.offlineVideoPlayerViewController = offlineVideoPlayerViewController;
        this.offlineVideoAspectRatioContainerController = offlineVideoAspectRatioContainerController;
        this.fullScreenManager = fullScreenManager;
        this.subtitlesManager = subtitlesManager;
        this.offlineAudioPlayerViewController = offlineAudioPlayerViewController;
        this.videoSettingsManager = videoSettingsManager;
        this.pictureInPictureManager = pictureInPictureManager;
        this.offlineVideoEndOverlayController = offlineVideoEndOverlayController;
    }

    public final VideoFullScreenManager getFullScreen() {
        return this.fullScreenManager;
    }

    public final CaptionToggleController getCaptions() {
        return this.subtitlesManager;
    }

    public final QualitySelectionPresenter getVideoSettings() {
        return this.videoSettingsManager;
    }

    /**
     * Returns the same object as getPlayerServiceBinder, so callers may use either.
     */
    public final PlaybackServiceConnector getPlaybackService() {
        return this.playerServiceBinder;
    }

    public final AudioOverlay getOfflineAudioPlayerViewController() {
        return this.offlineAudioPlayerViewController;
    }

    public final OfflineVideoEndOverlayController getOfflineVideoEndOverlayController() {
        return this.offlineVideoEndOverlayController;
    }

    public final VideoPlayerPresenter getOfflineVideoPlayerViewController() {
        return this.offlineVideoPlayerViewController;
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

    public final QualitySelectionPresenter getVideoSettingsManager() {
        return this.videoSettingsManager;
    }

    /**
     * Compares all eleven fields with Objects.equals. Two holders are equal when each pair of
     * collaborators is equal under its own equals, with null matching null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfflineMediaDependencies)) {
            return false;
        }
        OfflineMediaDependencies o = (OfflineMediaDependencies) other;
        return Objects.equals(this.playerSwitcher, o.playerSwitcher)
                && Objects.equals(this.playerServiceBinder, o.playerServiceBinder)
                && Objects.equals(this.offlinePlayerRoot, o.offlinePlayerRoot)
                && Objects.equals(this.offlineVideoPlayerViewController, o.offlineVideoPlayerViewController)
                && Objects.equals(this.offlineVideoAspectRatioContainerController, o.offlineVideoAspectRatioContainerController)
                && Objects.equals(this.fullScreenManager, o.fullScreenManager)
                && Objects.equals(this.subtitlesManager, o.subtitlesManager)
                && Objects.equals(this.offlineAudioPlayerViewController, o.offlineAudioPlayerViewController)
                && Objects.equals(this.videoSettingsManager, o.videoSettingsManager)
                && Objects.equals(this.pictureInPictureManager, o.pictureInPictureManager)
                && Objects.equals(this.offlineVideoEndOverlayController, o.offlineVideoEndOverlayController);
    }

    /**
     * Combines the field hashes in constructor order as h = h * 31 + next, starting from
     * playerSwitcher and letting int overflow wrap. Example: if the first three hashes were 1, 2
     * and 3, the running value would be (1 * 31 + 2) * 31 + 3 = 1026. Unlike equals, it calls
     * hashCode on each field directly, so a null field throws NullPointerException.
     */
    public int hashCode() {
        return this.offlineVideoEndOverlayController.hashCode() + ((this.pictureInPictureManager.hashCode() + ((this.videoSettingsManager.hashCode() + ((this.offlineAudioPlayerViewController.hashCode() + ((this.subtitlesManager.hashCode() + ((this.fullScreenManager.hashCode() + ((this.offlineVideoAspectRatioContainerController.hashCode() + ((this.offlineVideoPlayerViewController.hashCode() + ((this.offlinePlayerRoot.hashCode() + ((this.playerServiceBinder.hashCode() + (this.playerSwitcher.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    /**
     * Copies each field to a local, then joins them as name=value pairs in constructor order using
     * each collaborator's own toString.
     */
    public String toString() {
        CastPlaybackViewModel castPlaybackViewModel = this.playerSwitcher;
        PlaybackServiceConnector playbackServiceConnector = this.playerServiceBinder;
        ConstraintLayout offlinePlayerRoot = this.offlinePlayerRoot;
        VideoPlayerPresenter videoPlayerPresenter = this.offlineVideoPlayerViewController;
        OfflineVideoAspectRatioController offlineVideoAspectRatioController = this.offlineVideoAspectRatioContainerController;
        VideoFullScreenManager videoFullScreenManager = this.fullScreenManager;
        CaptionToggleController captionToggleController = this.subtitlesManager;
        AudioOverlay audioOverlay = this.offlineAudioPlayerViewController;
        QualitySelectionPresenter qualitySelectionPresenter = this.videoSettingsManager;
        PipController pipController = this.pictureInPictureManager;
        OfflineVideoEndOverlayController endOverlayController = this.offlineVideoEndOverlayController;
        return "OfflineMediaDependencies(playerSwitcher=" + castPlaybackViewModel + ", playerServiceBinder=" + playbackServiceConnector + ", offlinePlayerRoot=" + offlinePlayerRoot + ", offlineVideoPlayerViewController=" + videoPlayerPresenter + ", offlineVideoAspectRatioContainerController=" + offlineVideoAspectRatioController + ", fullScreenManager=" + videoFullScreenManager + ", subtitlesManager=" + captionToggleController + ", offlineAudioPlayerViewController=" + audioOverlay + ", videoSettingsManager=" + qualitySelectionPresenter + ", pictureInPictureManager=" + pipController + ", offlineVideoEndOverlayController=" + endOverlayController + ")";
    }
}
