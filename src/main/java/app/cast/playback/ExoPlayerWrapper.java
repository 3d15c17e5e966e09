/*
 * Drives one ExoPlayer per wrapper and adds app behaviour on top of the forwarded calls.
 * startPlayback is the entry point: it binds the progress reporter to the item, builds a media
 * item from a completed download or the remote URL, creates or updates the stats overlay, applies
 * video size limits for the source kind, requests audio focus and prepares. The wrapper listens to
 * its own player, tracking the ended state so play() restarts from 0 and pushing a Unit into a
 * shared flow on each error. Audio focus emissions pause playback, and release() tears the pieces
 * down in a set order.
 */
package app.cast.playback;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player.Listener;
import com.google.android.exoplayer2.SeekParameters;

import kotlin.collections.CollectionsKt;

import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import analytics.events.FirebaseLogger;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.TextureView;

import app.cast.playback2.Player;
import app.cast.playback2.PlayerDefaults;

import app.flow.FlowCombiner;

import app.media.model.MediaSource;
import app.media.model.MediaType;
import app.media.model.PlaybackData;

import app.offline.endoverlay.OfflineDownloadController;

import com.mux.stats.sdk.muxstats.MuxStatsExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.mux.stats.sdk.core.model.CustomerVideoData;
import com.mux.stats.sdk.core.model.CustomerData;

import app.util.MediaItemKt;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.ForwardingPlayer;
import com.google.android.exoplayer2.ExoPlayer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

/*
 * Wraps an ExoPlayer instance: player calls are delegated to it, while loading media,
 * the overlay, audio focus and progress saving are handled here.
 */
public final class ExoPlayerWrapper extends ForwardingPlayer implements Player, Listener {
    /**
     * Set when the player reports state 4 (Player.STATE_ENDED) and cleared once it is playing
     * again; play() reads it to rewind to 0 first.
     */
    private boolean playbackEnded;
    /**
     * The item from the latest startPlayback; null before the first call, in which case play()
     * skips the focus request and onPlayerError logs an empty description.
     */
    private PlaybackData playbackData;
    /**
     * Built on the first setupOverlay call and reused for each later item; it stays null until
     * startPlayback runs, which is why release() checks it.
     */
    private MuxStatsExoPlayer overlay;
    private String mediaTag;
    private final Context context;
    private final ExoPlayer player;
    private final PlaybackProgressReporter progressSaver;
    private final MediaPlaybackMapper mediaDataMapper;
    private final QualityLimiter videoQualityLimiter;
    private final AudioFocusController audioFocusRequester;
    private final OfflineDownloadController exoDownloader;
    /**
     * Both are fixed to true in the constructor and returned unchanged by getAlwaysSeekable and
     * getAlwaysPlayable.
     */
    private final boolean alwaysSeekable;
    private final boolean alwaysPlayable;
    /**
     * getPlaybackSpeeds hands out this array itself rather than a copy; 1.0 is normal speed.
     */
    private final float[] playbackSpeeds;
    /**
     * Parameters of the default track selector, captured once in the constructor. startPlayback
     * hands this snapshot, not the player's live parameters, to the quality limiter.
     */
    private final TrackSelectionParameters trackParams;
    private final MutableSharedFlow events;
    private final SharedFlow eventFlow;

    /**
     * The reporter is attached and this wrapper registered as a listener once, here, so reports
     * and callbacks already apply to the first startPlayback and to each item after it.
     */
    public ExoPlayerWrapper(Context context, ExoPlayer exoPlayer, PlaybackProgressReporter progressSaver, MediaPlaybackMapper mediaDataMapper, QualityLimiter videoQualityLimiter, AudioFocusController audioFocusRequester, OfflineDownloadController exoDownloader, CoroutineScope coroutineScope) {
        super(exoPlayer);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(exoPlayer, "exoPlayer");
        Intrinsics.checkNotNullParameter(progressSaver, "progressSaver");
        Intrinsics.checkNotNullParameter(mediaDataMapper, "mediaDataMapper");
        Intrinsics.checkNotNullParameter(videoQualityLimiter, "videoQualityLimiter");
        Intrinsics.checkNotNullParameter(audioFocusRequester, "audioFocusRequester");
        Intrinsics.checkNotNullParameter(exoDownloader, "exoDownloader");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.context = context;
        this.player = exoPlayer;
        this.progressSaver = progressSaver;
        this.mediaDataMapper = mediaDataMapper;
        this.videoQualityLimiter = videoQualityLimiter;
        this.audioFocusRequester = audioFocusRequester;
        this.exoDownloader = exoDownloader;
        this.alwaysSeekable = true;
        this.alwaysPlayable = true;
        this.playbackSpeeds = new float[]{0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
        DefaultTrackSelector defaultTrackSelector = getDefaultTrackSelector();
        // A selector of any other type leaves this null, and QualityLimiter.applyLimit then
        // returns without touching the selector.
        this.trackParams = defaultTrackSelector != null ? defaultTrackSelector.getParameters() : null;
        // No replay and one extra buffer slot, so an error raised while nobody collects is not
        // stored for collectors that subscribe later.
        this.events = SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        // e0 emits one kotlin.Unit.INSTANCE into events for every playback error, and getEventFlow exposes it
        // as eventFlow.
        this.eventFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.events);
        // The reporter gets this wrapper rather than the inner ExoPlayer; release() detaches it
        // before stopping playback.
        progressSaver.attachPlayer(this);
        // addListener forwards to the inner player, so this wrapper's own callbacks
        // (onPlayerError, onIsPlayingChanged, onPlaybackStateChanged) receive the wrapped player's
        // events.
        addListener(this);
        setWakeMode(2);
        // SeekParameters.DEFAULT seeks to the exact requested position rather than a nearby sync
        // frame.
        setSeekParameters(SeekParameters.DEFAULT);
        // Calls b() on this player each time the audio focus flow emits
        final class FocusEventHandler extends Lambda implements kotlin.jvm.functions.Function1 {
            FocusEventHandler() {
                super(1);
            }

            public final void onFocusEvent(kotlin.Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Each focus emission pauses playback; it resumes only through a later play(),
                // which asks for focus again.
                ExoPlayerWrapper.this.pause();
            }

            @Override
            public Object invoke(Object o) {
                onFocusEvent((kotlin.Unit) o);
                return kotlin.Unit.INSTANCE;
            }
        }
        FlowCombiner.instance.collectInto(audioFocusRequester.getFocusFlow(), coroutineScope, new FocusEventHandler());
    }

    // Creates the overlay on first use, afterwards only updates its data
    private final void setupOverlay(PlaybackData playbackData) {
        CustomerVideoData eventBuilder = this.mediaDataMapper.toAnalyticsEvent(playbackData);
        CustomerData request = this.mediaDataMapper.toPlaybackRequest(playbackData);
        // contentId feeds only the constructor of a new overlay; for later items just the request
        // and video data reach the existing one.
        String contentId = this.mediaDataMapper.playbackPlatformType(playbackData);
        MuxStatsExoPlayer overlayController = this.overlay;
        if (overlayController != null) {
            overlayController.updateCustomerData(request);
            overlayController.videoChange(eventBuilder);
        } else {
            MuxStatsExoPlayer overlayView = new MuxStatsExoPlayer(this.context, this.player, contentId, request);
            // Screen size is read from the display metrics once, when the overlay is created, and
            // is not updated for later items.
            DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
            overlayView.setScreenSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
            this.overlay = overlayView;
        }
    }

    private final MediaItem buildMediaItem(PlaybackData playbackData) {
        // Downloads are looked up by the post id turned into a string, e.g. post 42 is looked up
        // under "42".
        com.google.android.exoplayer2.offline.Download download = this.exoDownloader.getDownload(String.valueOf(playbackData.getPostId()));
        MediaItem mediaItem = null;
        // The offline copy is only used when the download has completed
        if (download == null || download.state != com.google.android.exoplayer2.offline.Download.STATE_COMPLETED) {
            download = null;
        }
        if (download != null) {
            DownloadRequest downloadRequest = download.request;
            if (downloadRequest != null) {
                mediaItem = downloadRequest.toMediaItem();
            }
        }
        // Falls back to streaming from the media URL when there is no completed download or its
        // request is null.
        if (mediaItem == null) {
            mediaItem = MediaItem.fromUri(playbackData.getMediaUrl());
            Intrinsics.checkNotNullExpressionValue(mediaItem, "fromUri(...)");
        }
        MediaItem.Builder itemBuilder = mediaItem.buildUpon();
        // setMediaMetadata replaces the item's metadata as a whole, so the result carries only
        // artwork, title and, for posts, the post URL.
        MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder().setArtworkUri(Uri.parse(playbackData.getThumbnailUrl()));
        // Only MediaPost sources attach their URL to the metadata; other sources get artwork and
        // title alone.
        if (playbackData.getMediaSource() instanceof MediaSource.MediaPost) {
            Intrinsics.checkNotNull(metadataBuilder);
            metadataBuilder = MediaItemKt.withMediaPostUrl(metadataBuilder, ((MediaSource.MediaPost) playbackData.getMediaSource()).getUrl());
        } else {
            Intrinsics.checkNotNull(metadataBuilder);
        }
        MediaItem result = itemBuilder.setMediaMetadata(metadataBuilder.setTitle(playbackData.getTitle()).build()).build();
        Intrinsics.checkNotNullExpressionValue(result, "build(...)");
        return result;
    }

    @Override
    public void onRepeatModeChanged(int value) {
        Listener.super.onRepeatModeChanged(value);
    }

    @Override
    public int getNextMediaItemIndex() {
        return this.player.getNextMediaItemIndex();
    }

    /**
     * Loads and prepares one item, replacing whatever was set before. The reporter is bound to the
     * new source, type and id before the item changes. playWhenReady is set before prepare() so
     * that, when true, playback begins on its own once buffered. startPositionMs is where that
     * item starts, e.g. 30000 resumes 30 seconds in.
     */
    public void startPlayback(PlaybackData playbackData, long startPositionMs, boolean playWhenReady) {
        Intrinsics.checkNotNullParameter(playbackData, "playbackData");
        // Kept so play() can request focus again and onPlayerError can describe the failing item.
        this.playbackData = playbackData;
        PlaybackProgressReporter progressSaver = this.progressSaver;
        MediaType type = playbackData.getType();
        int id = playbackData.getPostId();
        MediaSource source = playbackData.getMediaSource();
        progressSaver.bindParams(new PlaybackProgressReporter.Params(source, type, id));
        setPlayWhenReady(playWhenReady);
        MediaItem mediaItem = buildMediaItem(playbackData);
        setupOverlay(playbackData);
        setMediaItem(mediaItem, startPositionMs);
        MediaType mediaType = playbackData.getType();
        if (source instanceof MediaSource.MediaPost) {
            // Streamed posts go through the quality limiter, which caps height at 480 only while
            // its low-quality state is true; it receives the constructor snapshot of the
            // parameters.
            this.videoQualityLimiter.applyLimit(getDefaultTrackSelector(), getTrackSelectionParameter());
        } else if (source instanceof MediaSource.OfflineMedia) {
            // Offline media is instead capped at a height of 720 with width unbounded and forced
            // to the highest bitrate within that cap, e.g. a 1080-high rendition is passed over
            // for a 720 one. Other source kinds leave the selector's parameters unchanged.
            TrackSelector trackSelector = this.player.getTrackSelector();
            if (trackSelector != null) {
                trackSelector.setParameters(trackSelector.getParameters().buildUpon().setMaxVideoSize(Integer.MAX_VALUE, 720).setForceHighestSupportedBitrate(true).build());
            }
        }
        // Focus is requested for each new item before prepare(); pause() does not give it back,
        // only release() does.
        this.audioFocusRequester.requestFocus(playbackData);
        prepare();
    }

    @Override
    public String getMediaTag() {
        return this.mediaTag;
    }

    @Override
    public void seekForward() {
        this.player.seekForward();
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onCues(List list) {
        Listener.super.onCues(list);
    }

    /**
     * Returns null for any selector type other than DefaultTrackSelector; setSubtitlesEnabled then
     * finds no renderers, and getTrackSelector also returns null.
     */
    @Override
    public DefaultTrackSelector getDefaultTrackSelector() {
        TrackSelector trackSelector = this.player.getTrackSelector();
        return trackSelector instanceof DefaultTrackSelector ? (DefaultTrackSelector) trackSelector : null;
    }

    @Override
    public void onDeviceVolumeChanged(int value, boolean flag) {
        Listener.super.onDeviceVolumeChanged(value, flag);
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return this.player.getCurrentMediaItemIndex();
    }

    @Override
    public void onIsPlayingChanged(boolean flag) {
        // Only the switch to playing clears the flag; pausing leaves it as it was, so an ended
        // item still rewinds on the next play().
        if (flag) {
            this.playbackEnded = false;
        }
    }

    @Override
    public long getDuration() {
        return this.player.getDuration();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean flag, int reason) {
        Listener.super.onPlayWhenReadyChanged(flag, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void setPlayWhenReady(boolean flag) {
        this.player.setPlayWhenReady(flag);
    }

    @Override
    public long getCurrentPosition() {
        return this.player.getCurrentPosition();
    }

    @Override
    public long getBufferedPosition() {
        return this.player.getBufferedPosition();
    }

    @Override
    public long getTotalBufferedDuration() {
        return this.player.getTotalBufferedDuration();
    }

    /**
     * Listeners are added to the inner player directly, so onEvents reports that ExoPlayer, not
     * this wrapper, as the player.
     */
    @Override
    public void addListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "p0");
        this.player.addListener(listener);
    }

    @Override
    public long getContentDuration() {
        return this.player.getContentDuration();
    }

    @Override
    public void onPositionDiscontinuity(com.google.android.exoplayer2.Player.PositionInfo oldPosition, com.google.android.exoplayer2.Player.PositionInfo newPosition, int reason) {
        Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public boolean isPlaying() {
        return this.player.isPlaying();
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int value) {
        Listener.super.onPlaybackSuppressionReasonChanged(value);
    }

    @Override
    public Tracks getCurrentTracks() {
        return this.player.getCurrentTracks();
    }

    @Override
    public boolean getPlayWhenReady() {
        return this.player.getPlayWhenReady();
    }

    @Override
    public boolean isLoading() {
        return this.player.isLoading();
    }

    @Override
    public void onIsLoadingChanged(boolean flag) {
        Listener.super.onIsLoadingChanged(flag);
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return this.player.getShuffleModeEnabled();
    }

    @Override
    public void onAudioSessionIdChanged(int value) {
        Listener.super.onAudioSessionIdChanged(value);
    }

    /**
     * Returns the constructor snapshot, not the player's current parameters;
     * getTrackSelectionParameters reads the live value instead.
     */
    @Override
    public TrackSelectionParameters getTrackSelectionParameter() {
        return this.trackParams;
    }

    @Override
    public long getContentPosition() {
        return this.player.getContentPosition();
    }

    @Override
    public com.google.android.exoplayer2.text.CueGroup getCurrentCues() {
        return this.player.getCurrentCues();
    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs) {
        this.player.seekTo(mediaItemIndex, positionMs);
    }

    @Override
    public int getRepeatMode() {
        return this.player.getRepeatMode();
    }

    @Override
    public int getPlaybackSuppressionReason() {
        return this.player.getPlaybackSuppressionReason();
    }

    // Enabling selects the first track of the first text renderer; disabling clears the text overrides
    @Override
    public void setSubtitlesEnabled(boolean enabled) {
        TrackSelector trackSelector = this.player.getTrackSelector();
        TrackSelectionParameters newParameters = null;
        TrackSelectionParameters currentParameters;
        TrackSelectionParameters.Builder builder;
        // builder starts as a copy of the selector's current parameters; without a selector it
        // stays null and nothing is written back at the end.
        if (trackSelector != null && (currentParameters = trackSelector.getParameters()) != null) {
            builder = currentParameters.buildUpon();
        } else {
            builder = null;
        }
        if (enabled) {
            MappingTrackSelector mappingSelector = getDefaultTrackSelector();
            MappingTrackSelector.MappedTrackInfo trackInfo;
            int rendererCount;
            if (mappingSelector != null && (trackInfo = mappingSelector.getCurrentMappedTrackInfo()) != null) {
                rendererCount = trackInfo.getRendererCount();
            } else {
                rendererCount = 0;
            }
            // Scans renderer indexes 0 to rendererCount - 1 for the first text renderer, e.g. with
            // renderers video, audio, text the loop stops at 2. With no match, or with zero
            // renderers while mapped track info is not yet available, candidate ends as null.
            Iterator iterator = kotlin.ranges.RangesKt.until(0, rendererCount).iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (getRendererType(((Number) candidate).intValue()) != C.TRACK_TYPE_TEXT);
            Number rendererIndex = (Integer) candidate;
            if (rendererIndex != null) {
                int index = rendererIndex.intValue();
                MappingTrackSelector selector = getDefaultTrackSelector();
                MappingTrackSelector.MappedTrackInfo mappedInfo;
                TrackGroupArray trackGroups;
                TrackGroup trackGroup;
                // Only the first track group of that renderer, and track 0 inside it, is chosen; a
                // renderer with no track groups adds no override.
                if (selector != null && (mappedInfo = selector.getCurrentMappedTrackInfo()) != null && (trackGroups = mappedInfo.getTrackGroups(index)) != null && trackGroups.length > 0) {
                    trackGroup = trackGroups.get(0);
                } else {
                    trackGroup = null;
                }
                if (trackGroup != null) {
                    TrackSelectionOverride selectionOverride = new TrackSelectionOverride(trackGroup, CollectionsKt.listOf(0));
                    if (builder != null) {
                        builder.addOverride(selectionOverride);
                    }
                }
            }
        } else if (builder != null) {
            // Disabling removes all text overrides, not only one set by this method.
            builder.clearOverridesOfType(C.TRACK_TYPE_TEXT);
        }
        // Parameters are written back only when both a selector and a builder exist; enabling
        // without a text renderer still writes back the unchanged copy.
        TrackSelector currentSelector = this.player.getTrackSelector();
        if (currentSelector != null) {
            if (builder != null) {
                newParameters = builder.build();
            }
            if (newParameters == null) {
                return;
            }
            currentSelector.setParameters(newParameters);
        }
    }

    @Override
    public boolean isCommandAvailable(int command) {
        return this.player.isCommandAvailable(command);
    }

    @Override
    public boolean hasPreviousMediaItem() {
        return this.player.hasPreviousMediaItem();
    }

    @Override
    public float[] getPlaybackSpeeds() {
        return this.playbackSpeeds;
    }

    @Override
    public void clearMediaItems() {
        this.player.clearMediaItems();
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return this.player.getCurrentMediaItem();
    }

    @Override
    public void onRenderedFirstFrame() {
        Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void setShuffleModeEnabled(boolean flag) {
        this.player.setShuffleModeEnabled(flag);
    }

    @Override
    public boolean getIsSleepTimerOn() {
        return PlayerDefaults.getIsSleepTimerOn(this);
    }

    /**
     * Teardown order: the reporter is detached and this listener removed before stop(), so the
     * state changes stop() causes do not reach this wrapper's callbacks; then the inner player,
     * the overlay if one was built, and audio focus are released. The inner player cannot be used
     * afterwards.
     */
    @Override
    public void release() {
        this.progressSaver.detachPlayer();
        removeListener(this);
        stop();
        clearMediaItems();
        this.player.release();
        MuxStatsExoPlayer overlay = this.overlay;
        if (overlay != null) {
            overlay.release();
        }
        this.audioFocusRequester.abandonFocus();
    }

    /**
     * Same narrowing as getDefaultTrackSelector: null when the player's selector is of any other
     * type.
     */
    @Override
    public DefaultTrackSelector getTrackSelector() {
        return getDefaultTrackSelector();
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    /**
     * Pausing keeps audio focus; only release() abandons it.
     */
    @Override
    public void pause() {
        this.player.pause();
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onLoadingChanged(boolean flag) {
        Listener.super.onLoadingChanged(flag);
    }

    public void setWakeMode(int value) {
        this.player.setWakeMode(value);
    }

    @Override
    public int getPlaybackState() {
        return this.player.getPlaybackState();
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean flag) {
        Listener.super.onShuffleModeEnabledChanged(flag);
    }

    public void setSeekParameters(SeekParameters seekParameters) {
        this.player.setSeekParameters(seekParameters);
    }

    /**
     * startPlayback calls this last, after the item, the track limits and the focus request are in
     * place.
     */
    @Override
    public void prepare() {
        this.player.prepare();
    }

    /**
     * The flow is signalled before logging; the log description is the current item's toString(),
     * or an empty string when no item was started.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // tryEmit does not suspend this callback; if the single buffer slot is still held by an
        // earlier signal, the new one is dropped.
        this.events.tryEmit(kotlin.Unit.INSTANCE);
        FirebaseLogger firebaseLogger = FirebaseLogger.instance;
        PlaybackData playbackData = this.playbackData;
        String description;
        if (playbackData != null) {
            description = playbackData.toString();
        } else {
            description = null;
        }
        firebaseLogger.logError(error, description == null ? "" : description);
    }

    @Override
    public void setVideoSurfaceView(SurfaceView view) {
        this.player.setVideoSurfaceView(view);
    }

    @Override
    public void onAvailableCommandsChanged(com.google.android.exoplayer2.Player.Commands commands) {
        Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public boolean hasNextMediaItem() {
        return this.player.hasNextMediaItem();
    }

    /**
     * After the ended state the item is rewound to 0, so play() restarts it rather than staying at
     * the end; when an item exists, focus is requested on each call, so playback that a focus
     * event paused asks for focus anew.
     */
    @Override
    public void play() {
        if (this.playbackEnded) {
            seekTo(0L);
        }
        PlaybackData playbackData = this.playbackData;
        if (playbackData != null) {
            this.audioFocusRequester.requestFocus(playbackData);
        }
        this.player.play();
    }

    @Override
    public long getContentBufferedPosition() {
        return this.player.getContentBufferedPosition();
    }

    @Override
    public int getCurrentPeriodIndex() {
        return this.player.getCurrentPeriodIndex();
    }

    @Override
    public void setRepeatMode(int value) {
        this.player.setRepeatMode(value);
    }

    @Override
    public int getMediaItemCount() {
        return this.player.getMediaItemCount();
    }

    @Override
    public Timeline getCurrentTimeline() {
        return this.player.getCurrentTimeline();
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return this.player.getPlaybackParameters();
    }

    @Override
    public void setVideoTextureView(TextureView view) {
        this.player.setVideoTextureView(view);
    }

    @Override
    public Looper getApplicationLooper() {
        return this.player.getApplicationLooper();
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters parameters) {
        Intrinsics.checkNotNullParameter(parameters, "p0");
        this.player.setPlaybackParameters(parameters);
    }

    @Override
    public com.google.android.exoplayer2.video.VideoSize getVideoSize() {
        return this.player.getVideoSize();
    }

    @Override
    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        Intrinsics.checkNotNullParameter(parameters, "p0");
        this.player.setTrackSelectionParameters(parameters);
    }

    /**
     * Needs the same listener instance that addListener registered, since both go straight to the
     * inner player.
     */
    @Override
    public void removeListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "p0");
        this.player.removeListener(listener);
    }

    @Override
    public boolean isCurrentMediaItemDynamic() {
        return this.player.isCurrentMediaItemDynamic();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public TrackSelectionParameters getTrackSelectionParameters() {
        return this.player.getTrackSelectionParameters();
    }

    @Override
    public void onMetadata(com.google.android.exoplayer2.metadata.Metadata metadata) {
        Listener.super.onMetadata(metadata);
    }

    @Override
    public void seekToPrevious() {
        this.player.seekToPrevious();
    }

    @Override
    public long getSeekBackIncrement() {
        return this.player.getSeekBackIncrement();
    }

    /**
     * Only state 4 (Player.STATE_ENDED) is handled; the flag is cleared in onIsPlayingChanged, not
     * on other states.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == 4) {
            this.playbackEnded = true;
        }
    }

    @Override
    public void onPlayerStateChanged(boolean flag, int reason) {
        Listener.super.onPlayerStateChanged(flag, reason);
    }

    @Override
    public void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {
        Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public boolean isCurrentMediaItemLive() {
        return this.player.isCurrentMediaItemLive();
    }

    @Override
    public void seekToNext() {
        this.player.seekToNext();
    }

    @Override
    public int getBufferedPercentage() {
        return this.player.getBufferedPercentage();
    }

    @Override
    public void seekBack() {
        this.player.seekBack();
    }

    @Override
    public void clearVideoSurfaceView(SurfaceView view) {
        this.player.clearVideoSurfaceView(view);
    }

    @Override
    public void clearVideoTextureView(TextureView view) {
        this.player.clearVideoTextureView(view);
    }

    /**
     * Replaces whatever items the player held; startPositionMs is a position in milliseconds
     * within the new item.
     */
    @Override
    public void setMediaItem(MediaItem mediaItem, long startPositionMs) {
        Intrinsics.checkNotNullParameter(mediaItem, "p0");
        this.player.setMediaItem(mediaItem, startPositionMs);
    }

    @Override
    public boolean getAlwaysSeekable() {
        return this.alwaysSeekable;
    }

    @Override
    public void onDeviceInfoChanged(com.google.android.exoplayer2.DeviceInfo deviceInfo) {
        Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void seekToDefaultPosition() {
        this.player.seekToDefaultPosition();
    }

    @Override
    public void stop() {
        this.player.stop();
    }

    /**
     * play() calls this with 0 to rewind the current item after it ended.
     */
    @Override
    public void seekTo(long positionMs) {
        this.player.seekTo(positionMs);
    }

    public int getRendererType(int index) {
        return this.player.getRendererType(index);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        return this.player.getMediaMetadata();
    }

    @Override
    public void onCues(com.google.android.exoplayer2.text.CueGroup cueGroup) {
        Listener.super.onCues(cueGroup);
    }

    @Override
    public boolean getAlwaysPlayable() {
        return this.alwaysPlayable;
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public ExoPlaybackException getPlayerError() {
        return this.player.getPlayerError();
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean flag) {
        Listener.super.onSkipSilenceEnabledChanged(flag);
    }

    @Override
    public long getSeekForwardIncrement() {
        return this.player.getSeekForwardIncrement();
    }

    public void addAnalyticsListener(com.google.android.exoplayer2.analytics.AnalyticsListener audioAttributes) {
        Intrinsics.checkNotNullParameter(audioAttributes, "p0");
        this.player.addAnalyticsListener(audioAttributes);
    }

    @Override
    public boolean isCurrentMediaItemSeekable() {
        return this.player.isCurrentMediaItemSeekable();
    }

    @Override
    public void onEvents(com.google.android.exoplayer2.Player eventPlayer, com.google.android.exoplayer2.Player.Events playerEvents) {
        Listener.super.onEvents(eventPlayer, playerEvents);
    }

    /**
     * Collectors receive one Unit for each player error raised while they are subscribed; earlier
     * errors are not replayed.
     */
    public final SharedFlow getEventFlow() {
        return this.eventFlow;
    }
}
