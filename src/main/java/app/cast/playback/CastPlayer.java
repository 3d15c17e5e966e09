/*
 * Wraps the cast extension's player so it can serve as the app's Player, sending nearly every call
 * straight to that wrapped player and adding behaviour that depends on the current Cast session
 * reached through CastContext. Media enters through load, which builds an HLS MediaItem from
 * PlaybackData, tags it with the mapper's output, remembers it in currentMediaItem and hands it to
 * the cast player. getPlaybackState reports an idle player as ended when the session's media
 * status carries one of a fixed set of idle reasons, and play relies on that ended state to
 * re-queue the remembered item. Subtitle switching talks to the session's RemoteMediaClient
 * directly, while the subtitlesEnabled field only records the last request. Every session lookup
 * tolerates a null CastContext or any missing link in the chain, returning null or sending
 * nothing.
 */
package app.cast.playback;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.ForwardingPlayer;

import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.video.VideoSize;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player.Listener;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.SessionManager;

import app.cast.playback2.Player;
import app.cast.playback2.PlayerDefaults;
import app.media.model.MediaSource;
import app.media.model.PlaybackData;
import app.util.MediaItemKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * Extends ForwardingPlayer around the same cast player, yet most overrides below call the
 * castPlayer field directly rather than going through the superclass.
 */
public final class CastPlayer extends ForwardingPlayer implements Player {
    /**
     * May be null; every session lookup below checks it first, so a player built without a context
     * reports no device name and no idle reason, and it sends no subtitle change.
     */
    private final CastContext castContext;
    /**
     * The same instance is passed to super, so ForwardingPlayer methods that are not overridden
     * here also reach it.
     */
    private final com.google.android.exoplayer2.ext.cast.CastPlayer castPlayer;

    /**
     * Set only by load and read by play to restart; it stays null until the first load, so play
     * never restarts before that.
     */
    private MediaItem currentMediaItem;
    /**
     * Turns PlaybackData into the tag object attached to each item built by load.
     */
    private final MediaPlaybackMapper mediaDataMapper;

    private TrackSelectionParameters mediaMetadata;

    private DefaultTrackSelector trackSelector;
    /**
     * Speed choices offered to callers, from lowest to highest, with 1.0 as normal speed.
     */
    private final float[] playbackSpeeds = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    private boolean audioOnly = false;
    /**
     * Holds only the last value passed to setSubtitlesEnabled, even when no text track could be
     * activated.
     */
    private boolean subtitlesEnabled = false;

    /**
     * castContext gets no null check, unlike the other two arguments, so a null context is
     * accepted.
     */
    public CastPlayer(com.google.android.exoplayer2.ext.cast.CastPlayer castPlayer, CastContext castContext, MediaPlaybackMapper mediaDataMapper) {
        super(castPlayer);
        Intrinsics.checkNotNullParameter(castPlayer, "castPlayer");
        Intrinsics.checkNotNullParameter(mediaDataMapper, "mediaDataMapper");
        this.castPlayer = castPlayer;
        this.castContext = castContext;
        this.mediaDataMapper = mediaDataMapper;
    }

    /**
     * Walks context, session manager, current session, remote client and media status, and returns
     * that status's idle reason boxed, or null as soon as any link is missing; getPlaybackState
     * matches this value against its list of codes.
     */
    private final Integer getCurrentItemId() {
        MediaStatus mediaStatus;
        RemoteMediaClient remoteMediaClient;
        SessionManager sessionManager;
        CastSession castSession;
        CastContext context = this.castContext;
        if (context != null && (sessionManager = context.getSessionManager()) != null && (castSession = sessionManager.getCurrentCastSession()) != null && (remoteMediaClient = castSession.getRemoteMediaClient()) != null && (mediaStatus = remoteMediaClient.getMediaStatus()) != null) {
            return Integer.valueOf(mediaStatus.getIdleReason());
        }
        return null;
    }

    /**
     * Returns the friendly name of the device in the current Cast session, or null when there is
     * no context, session manager, session or device.
     */
    @Override
    public String getCastDeviceName() {
        CastContext context = this.castContext;
        if (context == null) {
            return null;
        }
        SessionManager sessionManager = context.getSessionManager();
        if (sessionManager != null) {
            CastSession castSession = sessionManager.getCurrentCastSession();
            if (castSession != null) {
                CastDevice castDevice = castSession.getCastDevice();
                if (castDevice != null) {
                    return castDevice.getFriendlyName();
                }
            }
        }
        return null;
    }

    @Override
    public void seekForward() {
        this.castPlayer.seekForward();
    }

    @Override
    public DefaultTrackSelector getTrackSelector() {
        return this.trackSelector;
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return this.castPlayer.getCurrentMediaItemIndex();
    }

    @Override
    public long getDuration() {
        return this.castPlayer.getDuration();
    }

    @Override
    public void setPlayWhenReady(boolean value) {
        this.castPlayer.setPlayWhenReady(value);
    }

    @Override
    public long getCurrentPosition() {
        return this.castPlayer.getCurrentPosition();
    }

    @Override
    public long getBufferedPosition() {
        return this.castPlayer.getBufferedPosition();
    }

    @Override
    public long getTotalBufferedDuration() {
        return this.castPlayer.getTotalBufferedDuration();
    }

    /**
     * Listeners are registered on the wrapped player and get its events directly; removeListener
     * must be handed the same instance to detach it.
     */
    @Override
    public void addListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "p0");
        this.castPlayer.addListener(listener);
    }

    @Override
    public long getContentDuration() {
        return this.castPlayer.getContentDuration();
    }

    @Override
    public boolean isPlaying() {
        return this.castPlayer.isPlaying();
    }

    @Override
    public Tracks getCurrentTracks() {
        return this.castPlayer.getCurrentTracks();
    }

    @Override
    public boolean getPlayWhenReady() {
        return this.castPlayer.getPlayWhenReady();
    }

    @Override
    public boolean isLoading() {
        return this.castPlayer.isLoading();
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return this.castPlayer.getShuffleModeEnabled();
    }

    @Override
    public TrackSelectionParameters getTrackSelectionParameter() {
        return this.mediaMetadata;
    }

    @Override
    public long getContentPosition() {
        return this.castPlayer.getContentPosition();
    }

    @Override
    public com.google.android.exoplayer2.text.CueGroup getCurrentCues() {
        return this.castPlayer.getCurrentCues();
    }

    @Override
    public void seekTo(int index, long position) {
        this.castPlayer.seekTo(index, position);
    }

    @Override
    public int getRepeatMode() {
        return this.castPlayer.getRepeatMode();
    }

    @Override
    public int getPlaybackSuppressionReason() {
        return this.castPlayer.getPlaybackSuppressionReason();
    }

    /**
     * Enabling activates one text track of the current media by id, and disabling clears every
     * active track by sending an empty id array. The flag is stored before any remote call, so
     * isSubtitlesEnabled reports the request even when nothing changes on the receiver.
     */
    @Override
    public void setSubtitlesEnabled(boolean enabled) {
        RemoteMediaClient remoteMediaClient;
        MediaStatus mediaStatus;
        MediaInfo mediaInfo;
        List<MediaTrack> tracks;
        Object item;
        CastContext context = this.castContext;
        SessionManager sessionManager = context != null ? context.getSessionManager() : null;
        CastSession castSession = sessionManager != null ? sessionManager.getCurrentCastSession() : null;
        remoteMediaClient = castSession != null ? castSession.getRemoteMediaClient() : null;
        this.subtitlesEnabled = enabled;
        Long trackId = null;
        if (enabled) {
            // Any missing link, or a media status without media info or tracks, leaves trackId
            // null, so enabling then sends nothing.
            if (remoteMediaClient != null && (mediaStatus = remoteMediaClient.getMediaStatus()) != null && (mediaInfo = mediaStatus.getMediaInfo()) != null && (tracks = mediaInfo.getMediaTracks()) != null) {
                // Pick the first text track
                Iterator<MediaTrack> it = tracks.iterator();
                // Ends with item holding the first track whose type is TYPE_TEXT, or null once the
                // list runs out; with an audio track followed by two text tracks, for example, the
                // first text track's id is used.
                while (true) {
                    if (!it.hasNext()) {
                        item = null;
                        break;
                    } else {
                        item = it.next();
                        if (((MediaTrack) item).getType() == MediaTrack.TYPE_TEXT) {
                            break;
                        }
                    }
                }
                MediaTrack track = (MediaTrack) item;
                if (track != null) {
                    trackId = Long.valueOf(track.getId());
                }
            }
            // trackId is set only inside the branch above, which already required a non-null
            // remoteMediaClient, so the client is present whenever this call runs.
            if (trackId != null) {
                remoteMediaClient.setActiveMediaTracks(new long[]{trackId.longValue()});
                return;
            }
            return;
        }
        // Disabling with no session still updates the flag but makes no remote call.
        if (remoteMediaClient != null) {
            remoteMediaClient.setActiveMediaTracks(new long[0]);
        }
    }

    @Override
    public boolean isCommandAvailable(int command) {
        return this.castPlayer.isCommandAvailable(command);
    }

    @Override
    public boolean hasPreviousMediaItem() {
        return this.castPlayer.hasPreviousMediaItem();
    }

    /**
     * Returns the internal array itself, not a copy, so a caller that writes into it changes what
     * every later call sees.
     */
    @Override
    public float[] getPlaybackSpeeds() {
        return this.playbackSpeeds;
    }

    @Override
    public void clearMediaItems() {
        this.castPlayer.clearMediaItems();
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return this.castPlayer.getCurrentMediaItem();
    }

    @Override
    public void setShuffleModeEnabled(boolean enabled) {
        this.castPlayer.setShuffleModeEnabled(enabled);
    }

    @Override
    public boolean isDefaultState() {
        return PlayerDefaults.isDefaultState(this);
    }

    @Override
    public void pause() {
        this.castPlayer.pause();
    }

    /**
     * 1 and 4 are ExoPlayer's Player.STATE_IDLE and STATE_ENDED. An idle wrapped player whose idle
     * reason is 1 yields 4, while an idle player with no session has a null reason, which the list
     * does not contain, so 1 comes back; any state other than idle is returned unchanged.
     */
    @Override
    public int getPlaybackState() {
        // An idle cast player whose status reports one of these codes counts as ended
        return (this.castPlayer.getPlaybackState() != 1 || !kotlin.collections.CollectionsKt.contains((Iterable) kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 2, 4, 3}), getCurrentItemId())) ? this.castPlayer.getPlaybackState() : 4;
    }

    @Override
    public void prepare() {
        this.castPlayer.prepare();
    }

    @Override
    public void setVideoSurfaceView(SurfaceView surfaceView) {
        this.castPlayer.setVideoSurfaceView(surfaceView);
    }

    @Override
    public boolean hasNextMediaItem() {
        return this.castPlayer.hasNextMediaItem();
    }

    /**
     * Sets playWhenReady first and then tests for ended through getPlaybackState, so the session's
     * idle reason decides whether a restart happens.
     */
    @Override
    public void play() {
        setPlayWhenReady(true);
        // Restart the last item once playback has ended
        if (getPlaybackState() == 4 && this.currentMediaItem != null) {
            // Clearing first leaves the remembered item as the only one queued, and position 0
            // starts it from the beginning instead of where it ended.
            clearMediaItems();
            setMediaItem(this.currentMediaItem, 0L);
        }
    }

    @Override
    public long getContentBufferedPosition() {
        return this.castPlayer.getContentBufferedPosition();
    }

    @Override
    public int getCurrentPeriodIndex() {
        return this.castPlayer.getCurrentPeriodIndex();
    }

    @Override
    public void setRepeatMode(int value) {
        this.castPlayer.setRepeatMode(value);
    }

    @Override
    public int getMediaItemCount() {
        return this.castPlayer.getMediaItemCount();
    }

    @Override
    public Timeline getCurrentTimeline() {
        return this.castPlayer.getCurrentTimeline();
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return this.castPlayer.getPlaybackParameters();
    }

    @Override
    public void setVideoTextureView(TextureView textureView) {
        this.castPlayer.setVideoTextureView(textureView);
    }

    @Override
    public Looper getApplicationLooper() {
        return this.castPlayer.getApplicationLooper();
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters listener) {
        Intrinsics.checkNotNullParameter(listener, "p0");
        this.castPlayer.setPlaybackParameters(listener);
    }

    @Override
    public VideoSize getVideoSize() {
        return this.castPlayer.getVideoSize();
    }

    @Override
    public void setTrackSelectionParameters(TrackSelectionParameters mediaMetadata) {
        Intrinsics.checkNotNullParameter(mediaMetadata, "p0");
        this.castPlayer.setTrackSelectionParameters(mediaMetadata);
    }

    /**
     * Registers the listener on the wrapped player for Cast session availability changes.
     */
    public final void setSessionItem(SessionAvailabilityListener mediaItem) {
        this.castPlayer.setSessionAvailabilityListener(mediaItem);
    }

    @Override
    public void removeListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "p0");
        this.castPlayer.removeListener(listener);
    }

    @Override
    public boolean isCurrentMediaItemDynamic() {
        return this.castPlayer.isCurrentMediaItemDynamic();
    }

    @Override
    public TrackSelectionParameters getTrackSelectionParameters() {
        return this.castPlayer.getTrackSelectionParameters();
    }

    @Override
    public void seekToPrevious() {
        this.castPlayer.seekToPrevious();
    }

    @Override
    public long getSeekBackIncrement() {
        return this.castPlayer.getSeekBackIncrement();
    }

    @Override
    public boolean isCurrentMediaItemLive() {
        return this.castPlayer.isCurrentMediaItemLive();
    }

    @Override
    public void seekToNext() {
        this.castPlayer.seekToNext();
    }

    @Override
    public int getBufferedPercentage() {
        return this.castPlayer.getBufferedPercentage();
    }

    @Override
    public void seekBack() {
        this.castPlayer.seekBack();
    }

    @Override
    public void clearVideoSurfaceView(SurfaceView surfaceView) {
        this.castPlayer.clearVideoSurfaceView(surfaceView);
    }

    @Override
    public void clearVideoTextureView(TextureView textureView) {
        this.castPlayer.clearVideoTextureView(textureView);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem, long position) {
        Intrinsics.checkNotNullParameter(mediaItem, "p0");
        this.castPlayer.setMediaItem(mediaItem, position);
    }

    @Override
    public boolean isSubtitlesEnabled() {
        return this.subtitlesEnabled;
    }

    @Override
    public void seekToDefaultPosition() {
        this.castPlayer.seekToDefaultPosition();
    }

    @Override
    public void stop() {
        this.castPlayer.stop();
    }

    @Override
    public void seekTo(long position) {
        this.castPlayer.seekTo(position);
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        return this.castPlayer.getMediaMetadata();
    }

    @Override
    public boolean isAudioOnly() {
        return this.audioOnly;
    }

    @Override
    public PlaybackException getPlayerError() {
        return this.castPlayer.getPlayerError();
    }

    @Override
    public long getSeekForwardIncrement() {
        return this.castPlayer.getSeekForwardIncrement();
    }

    @Override
    public boolean isCurrentMediaItemSeekable() {
        return this.castPlayer.isCurrentMediaItemSeekable();
    }

    /**
     * Builds the item from PlaybackData with the media URL as URI, the thumbnail as artwork, the
     * title, the mapper's result as tag and the HLS playlist MIME type; playWhenReady is set first
     * so playback starts once the item is ready.
     */
    @Override
    public void load(PlaybackData playbackData, long startTime) {
        Intrinsics.checkNotNullParameter(playbackData, "playbackData");
        setPlayWhenReady(true);
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder().setUri(playbackData.getMediaUrl());
        MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder().setArtworkUri(Uri.parse(playbackData.getThumbnailUrl()));
        // Only media backed by a post gets its post URL added to the metadata; any other source
        // keeps just artwork and title.
        if (playbackData.getMediaSource() instanceof MediaSource.MediaPost) {
            metadataBuilder = MediaItemKt.withMediaPostUrl(metadataBuilder, ((MediaSource.MediaPost) playbackData.getMediaSource()).getUrl());
        }
        MediaItem mediaItem = mediaItemBuilder.setMediaMetadata(metadataBuilder.setTitle(playbackData.getTitle()).build()).setTag(this.mediaDataMapper.toMediaItem(playbackData)).setMimeType("application/x-mpegURL").build();
        Intrinsics.checkNotNullExpressionValue(mediaItem, "build(...)");
        // Stored before setMediaItem so play can later rebuild the queue from exactly this item;
        // startTime is handed on as the start position in milliseconds, which is the unit the
        // player API takes.
        this.currentMediaItem = mediaItem;
        setMediaItem(mediaItem, startTime);
    }
}
