// Stand-in for ExoPlayer's cast extension (com.google.android.exoplayer2.ext.cast.CastPlayer), which no registry serves: only the members the app calls.
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;
import android.os.SystemClock;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

/**
 * A player for the receiver of the current Cast session. Here no device is reached: it keeps the
 * item, speed and play state it is given, moves the position on while it plays, as a receiver
 * does (which shows the video on its own screen, not on the phone's), and reports the session's
 * comings and goings. What a receiver would be sent for an item, the converter's queue item, is
 * kept for tests to read (getLastSentItem).
 */
public final class CastPlayer extends SimpleBasePlayer {
    private final CastContext castContext;
    private final MediaItemConverter mediaItemConverter;
    private final StatusListener statusListener = new StatusListener();
    private SessionAvailabilityListener sessionAvailabilityListener;
    private boolean sessionAvailable;
    private MediaItem mediaItem;
    /** The position at positionSetAtMs (elapsed realtime); it moves on at the speed while playing. */
    private long positionMs;
    private long positionSetAtMs;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private static volatile MediaQueueItem lastSentItem;

    /** The queue item last sent towards a receiver, or null. */
    public static MediaQueueItem getLastSentItem() {
        return lastSentItem;
    }

    public CastPlayer(CastContext castContext, MediaItemConverter mediaItemConverter) {
        super(Looper.getMainLooper());
        this.castContext = castContext;
        this.mediaItemConverter = mediaItemConverter;
        SessionManager sessionManager = castContext.getSessionManager();
        if (sessionManager != null) {
            sessionManager.addSessionManagerListener(statusListener, CastSession.class);
            sessionAvailable = sessionManager.getCurrentCastSession() != null;
        }
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    public boolean isCastSessionAvailable() {
        return sessionAvailable;
    }

    private void setSessionAvailable(boolean available) {
        if (sessionAvailable == available) return;
        sessionAvailable = available;
        if (sessionAvailabilityListener == null) return;
        if (available) sessionAvailabilityListener.onCastSessionAvailable();
        else sessionAvailabilityListener.onCastSessionUnavailable();
    }

    private boolean playing() {
        return playWhenReady && playbackState == STATE_READY;
    }

    private long currentPositionMs() {
        if (!playing()) return positionMs;
        return positionMs + (long) ((SystemClock.elapsedRealtime() - positionSetAtMs) * playbackParameters.speed);
    }

    private void setPositionMs(long positionMs) {
        this.positionMs = Math.max(positionMs, 0);
        positionSetAtMs = SystemClock.elapsedRealtime();
    }

    @Override
    protected State getState() {
        State.Builder state = new State.Builder()
                .setAvailableCommands(new Commands.Builder().addAllCommands().remove(COMMAND_SET_VIDEO_SURFACE).build())
                .setPlayWhenReady(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
                .setPlaybackParameters(playbackParameters);
        if (mediaItem == null) return state.setPlaybackState(STATE_IDLE).build();
        return state.setPlaylist(ImmutableList.of(new MediaItemData.Builder(mediaItem.mediaId).setMediaItem(mediaItem).build()))
                .setPlaybackState(playbackState)
                .setContentPositionMs(this::currentPositionMs)
                .build();
    }

    @Override
    protected ListenableFuture<?> handleSetMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        // Keeps only the item at startIndex and drops the rest, unlike the library's CastPlayer,
        // which loads the whole list as a queue on the receiver; an empty list leaves no item at
        // all.
        mediaItem = mediaItems.isEmpty() ? null : mediaItems.get(Math.max(startIndex, 0));
        if (mediaItem != null) lastSentItem = mediaItemConverter.toMediaQueueItem(mediaItem);
        setPositionMs(startPositionMs);
        // The state turns ready at once here, with no receiver status to wait for.
        playbackState = mediaItem == null ? STATE_IDLE : STATE_READY;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handlePrepare() {
        if (mediaItem != null) {
            setPositionMs(positionMs);
            playbackState = STATE_READY;
        }
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
        setPositionMs(currentPositionMs());
        this.playWhenReady = playWhenReady;
        return Futures.immediateVoidFuture();
    }

    /**
     * The item index and the seek command are ignored; only the position moves.
     */
    @Override
    protected ListenableFuture<?> handleSeek(int mediaItemIndex, long positionMs, int seekCommand) {
        setPositionMs(positionMs);
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleSetPlaybackParameters(PlaybackParameters playbackParameters) {
        setPositionMs(currentPositionMs());
        this.playbackParameters = playbackParameters;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleStop() {
        setPositionMs(currentPositionMs());
        playbackState = STATE_IDLE;
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleRelease() {
        SessionManager sessionManager = castContext.getSessionManager();
        if (sessionManager != null) sessionManager.removeSessionManagerListener(statusListener, CastSession.class);
        return Futures.immediateVoidFuture();
    }

    /**
     * The range is ignored and the single kept item is cleared, whatever indices are passed.
     */
    @Override
    protected ListenableFuture<?> handleRemoveMediaItems(int fromIndex, int toIndex) {
        mediaItem = null;
        playbackState = STATE_IDLE;
        return Futures.immediateVoidFuture();
    }

    private final class StatusListener implements SessionManagerListener<CastSession> {
        @Override public void onSessionStarted(CastSession session, String sessionId) { setSessionAvailable(true); }
        @Override public void onSessionResumed(CastSession session, boolean wasSuspended) { setSessionAvailable(true); }
        @Override public void onSessionEnded(CastSession session, int error) { setSessionAvailable(false); }
        @Override public void onSessionSuspended(CastSession session, int reason) { setSessionAvailable(false); }
        @Override public void onSessionStarting(CastSession session) {}
        @Override public void onSessionStartFailed(CastSession session, int error) {}
        @Override public void onSessionEnding(CastSession session) {}
        @Override public void onSessionResuming(CastSession session, String sessionId) {}
        @Override public void onSessionResumeFailed(CastSession session, int error) {}
    }
}
