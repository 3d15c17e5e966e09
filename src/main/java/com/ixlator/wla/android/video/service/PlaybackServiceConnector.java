/*
 * Manages a binding to ForegroundPlayerService and publishes its status as a StateFlow of
 * PlaybackServiceState. The status starts at Idle, moves to Bound when the connection callback
 * fires, and moves to Unbound on unbind or disconnect. startPlayback starts the service in the
 * foreground with a start intent and then binds; stop unbinds first and then stops the service.
 * The connector and its inner connection share mutableState and firstBound, and bindRequested
 * records whether unbindService may be called. Connection callbacks arrive later through Android,
 * so Bound is set some time after bind returns, never inside it.
 */
package com.ixlator.wla.android.video.service;

import com.google.android.exoplayer2.util.Util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.media.model.PlaybackData;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlaybackServiceConnector {
  private final Context appContext;
  /**
   * Single writable holder of the current state. The inner connection and unbind both write to it,
   * and state exposes the same object read-only.
   */
  private final MutableStateFlow mutableState;
  private final StateFlow state;

  /**
   * True until the first onServiceConnected. unbind never resets it, so only the first BoundState
   * in this connector's life reports true.
   */
  private boolean firstBound;
  /**
   * Set by bind and cleared by unbind, so unbindService runs only after a bindService.
   */
  private boolean bindRequested;
  private final PlaybackServiceConnection connection;

  public PlaybackServiceConnector(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.appContext = context;
    this.mutableState = StateFlowKt.MutableStateFlow(PlaybackServiceState.IdleState.INSTANCE);
    this.firstBound = true;
    this.state = mutableState;
    this.connection = new PlaybackServiceConnection();
  }

  public final void bind() {
    Context context = appContext;
    // Binding is asynchronous; the state changes only when connection.onServiceConnected runs.
    context.bindService(
        ForegroundPlayerService.Companion2.serviceIntent(context),
        connection,
        Context.BIND_IMPORTANT
      );
    bindRequested = true;
  }

  public final StateFlow<PlaybackServiceState> getState() {
    return state;
  }

  public final void startPlayback(PlaybackData playbackData, long playbackPosition, boolean autoPlay) {
    Intrinsics.checkNotNullParameter(playbackData, "playbackData");
    Intent serviceIntent = ForegroundPlayerService.Companion2
      .startIntent(appContext, playbackData, playbackPosition, autoPlay);
    // Uses the application context. ExoPlayer's Util calls startForegroundService on API 26 and
    // above, and startService below that.
    Util.startForegroundService(appContext.getApplicationContext(), serviceIntent);
    // Binds after the start request, so Bound follows once the service connects.
    bind();
  }

  public final void stop() {
    // Unbinding comes first, because a service that was both started and bound ends only once it
    // is stopped and no binding remains.
    unbind();
    Context context = appContext;
    context.stopService(ForegroundPlayerService.Companion2.serviceIntent(context));
  }

  public final void unbind() {
    // unbindService is called only while a bind is outstanding. The state becomes Unbound either
    // way, so a second call does nothing.
    if (bindRequested) {
      appContext.unbindService(connection);
      bindRequested = false;
    }
    // Android does not call onServiceDisconnected after an explicit unbindService, so Unbound must
    // be set here.
    mutableState.setValue(PlaybackServiceState.UnboundState.INSTANCE);
  }

  public interface PlaybackServiceState {
    /**
     * Snapshot taken at connect time. playbackData is read from the service once and may be null,
     * and firstBound tells observers whether this is the connector's first connection.
     */
    final class BoundState implements PlaybackServiceState {
      private final ForegroundPlayerService.LocalBinder binder;
      private final PlaybackData playbackData;
      private final boolean firstBound;

      public BoundState(ForegroundPlayerService.LocalBinder binder, PlaybackData playbackData, boolean firstBound) {
        Intrinsics.checkNotNullParameter(binder, "binder");
        this.binder = binder;
        this.playbackData = playbackData;
        this.firstBound = firstBound;
      }

      public final ForegroundPlayerService.LocalBinder getBinder() {
        return binder;
      }

      public final PlaybackData getPlaybackData() {
        return playbackData;
      }

      @Override
      public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BoundState)) return false;
        
        // Type-safe cast after check
        var otherState = (BoundState) other;
        // Value equality over all three fields. StateFlow drops a setValue equal to its current
        // value, so a reconnect with the same binder, data and flag emits nothing.
        if (!Intrinsics.areEqual(binder, otherState.binder)) return false;
        if (!Intrinsics.areEqual(playbackData, otherState.playbackData)) return false;
        if (firstBound != otherState.firstBound) return false;

        return true;
      }

      @Override
      public int hashCode() {
        // Hash over the three fields in order, with null data counting as 0. Example: binder hash
        // 1, null data and firstBound false (Boolean hash 1237) give (1*31+0)*31+1237 = 2198.
        int hash = binder.hashCode();
        hash *= 31;
        hash += playbackData == null ? 0 : playbackData.hashCode();
        hash *= 31;
        hash += Boolean.hashCode(firstBound);
        return hash;
      }

      @Override
      public String toString() {
        return "Bound(" +
          "binder=" + binder + ", " +
          "playbackData=" + playbackData + ", " +
          "firstBound=" + firstBound +
        ")";
      }
    }

    final class IdleState implements PlaybackServiceState {
      /**
       * Stateless singleton, compared by identity.
       */
      public static final IdleState INSTANCE = new IdleState();
      private IdleState() {}
    }

    final class UnboundState implements PlaybackServiceState {
      public static final UnboundState INSTANCE = new UnboundState();
      private UnboundState() {}
    }
  }

  private final class PlaybackServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
      Intrinsics.checkNotNullParameter(componentName, "componentName");
      Intrinsics.checkNotNullParameter(iBinder, "iBinder");

      // The cast assumes the service returns its LocalBinder from an in-process binding; any other
      // binder type throws ClassCastException here.
      ForegroundPlayerService.LocalBinder binder =
        (ForegroundPlayerService.LocalBinder) iBinder;

      mutableState.setValue(new PlaybackServiceState.BoundState(
        binder,
        binder.getService().getPlaybackData(),
        firstBound
      ));
      // Cleared after the state is built, so the first BoundState carries true and every later one
      // carries false.
      firstBound = false;

    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
      Intrinsics.checkNotNullParameter(componentName, "componentName");

      // Sent when the service's process dies, not on unbind. The binding stays registered, so
      // Android may connect again and produce a new BoundState with firstBound false.
      mutableState.setValue(PlaybackServiceState.UnboundState.INSTANCE);
    }
  }
}
