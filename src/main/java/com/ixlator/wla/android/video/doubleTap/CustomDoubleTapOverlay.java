/*
 * Turns double taps on a player view into ten-second seeks on the attached Player and tells two
 * optional listeners when a tap sequence starts and ends. A released tap on the left half seeks
 * back and one on the right half seeks forward. onDoubleTapDown does nothing. setPlayer must be
 * called before taps have any effect: without a player, neither the start notifications nor the
 * seeks happen, but onDoubleTapEnded still tells both listeners.
 */
package com.ixlator.wla.android.video.doubleTap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

import doubletap.PlayerDoubleTapListener;

/**
 * Overlay that a CustomDoubleTapPlayerView reports its double taps to (its controllerRef). A tap
 * released on the left half seeks back, on the right half forward. The listeners are told when a
 * double-tap sequence starts and when it ends.
 */
public final class CustomDoubleTapOverlay extends FrameLayout implements PlayerDoubleTapListener {
    public interface Listener {
        void onOverlayShown();

        void onOverlayHidden();
    }

    public interface PerformListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    /**
     * Each released tap moves the position by this amount.
     */
    private static final long SEEK_MS = 10_000L;

    private Player player;
    private Listener listener;
    private PerformListener performListener;

    public CustomDoubleTapOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setPerformListener(PerformListener performListener) {
        this.performListener = performListener;
    }

    @Override
    public void onDoubleTap(float posX, float posY) {
        if (player == null) return;
        if (listener != null) listener.onOverlayShown();
        if (performListener != null) performListener.onAnimationStart();
    }

    @Override
    public void onDoubleTapDown(float posX, float posY) {
    }

    @Override
    public void onDoubleTapRelease(float posX, float posY) {
        // The field is read once, so the null check and the seek use the same player.
        Player player = this.player;
        if (player == null) return;
        long position = player.getCurrentPosition();
        // Example: at width 1080 the split is at 540, so posX 500 seeks back.
        if (posX < getWidth() / 2f) {
            // This is clamped at zero, so position 4000 seeks to 0.
            player.seekTo(Math.max(0L, position - SEEK_MS));
        } else {
            long duration = player.getDuration();
            long target = position + SEEK_MS;
            // The target is capped only when the duration is known (positive): duration 60000 and
            // position 55000 give 60000.
            player.seekTo(duration > 0 ? Math.min(duration, target) : target);
        }
    }

    @Override
    public void onDoubleTapEnded() {
        if (listener != null) listener.onOverlayHidden();
        if (performListener != null) performListener.onAnimationEnd();
    }
}
