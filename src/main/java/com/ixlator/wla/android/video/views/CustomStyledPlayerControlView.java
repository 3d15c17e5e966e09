/*
 * Extends ExoPlayer's StyledPlayerControlView so that any number of progress listeners receive the
 * updates the base view sends to its single listener. The constructor installs one fanout listener
 * through the superclass setter, and the public setter is overridden to ignore callers. Listeners
 * are managed with addProgressListener and removeProgressListener instead.
 */
package com.ixlator.wla.android.video.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CustomStyledPlayerControlView extends StyledPlayerControlView {

  public CustomStyledPlayerControlView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public CustomStyledPlayerControlView(
    Context context,
    AttributeSet attributeSet,
    int defStyleAttr
  ) {
    super(context, attributeSet, defStyleAttr);
    // Field initializers run after super returns, so progressFanout is already set here. Calling
    // super's setter bypasses the no-op override below.
    super.setProgressUpdateListener(progressFanout);
  }

  @Override
  @Deprecated
  public void setProgressUpdateListener(StyledPlayerControlView.ProgressUpdateListener
    progressUpdateListener
  ) {
    // do nothing, prevent replacing the fanout listener
  }

  private final ProgressUpdateFanout progressFanout = new ProgressUpdateFanout();

  public final void addProgressListener(StyledPlayerControlView.ProgressUpdateListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    progressFanout.getListeners().add(listener);
  }

  public final void removeProgressListener(
    StyledPlayerControlView.ProgressUpdateListener listener
  ) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    progressFanout.getListeners().remove(listener);
  }

  public final class ProgressUpdateFanout implements StyledPlayerControlView.ProgressUpdateListener {
    /**
     * Copy-on-write lets a listener add or remove listeners during a dispatch, because the loop
     * iterates a snapshot. Duplicates are allowed: a listener added twice is called twice, and
     * remove drops one copy.
     */
    private final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    @Override
    public void onProgressUpdate(long l, long m) {
      for (Object obj : listeners) {
        ((StyledPlayerControlView.ProgressUpdateListener) obj).onProgressUpdate(l, m);
      }
    }

    public final CopyOnWriteArrayList getListeners() {
      return listeners;
    }
  }
}
