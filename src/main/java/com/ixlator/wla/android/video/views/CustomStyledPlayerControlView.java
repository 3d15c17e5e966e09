package com.ixlator.wla.android.video.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.f_2;

import id.t_2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CustomStyledPlayerControlView extends f_2 {

  public CustomStyledPlayerControlView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public CustomStyledPlayerControlView(
    Context context,
    AttributeSet attributeSet,
    int defStyleAttr
  ) {
    super(context, attributeSet, defStyleAttr);
    // Field initializers run after super returns, so the fanout exists here. It is set through
    // super because this class's override ignores the call.
    super.setProgressUpdateListener(progressFanout);
  }

  /**
   * This is ignored so the fanout stays the single listener; use addProgressListener instead.
   */
  @Override
  @Uc.e_2
  public void setProgressUpdateListener(f_2.f_3
    progressUpdateListener
  ) {
    // do nothing, prevent replacing the fanout listener
  }

  private final ProgressUpdateFanout progressFanout = new ProgressUpdateFanout();

  public final void addProgressListener(f_2.f_3 listener) {
    t_2.h(listener, "listener");
    progressFanout.getListeners().add(listener);
  }

  public final void removeProgressListener(
    f_2.f_3 listener
  ) {
    t_2.h(listener, "listener");
    progressFanout.getListeners().remove(listener);
  }

  public final class ProgressUpdateFanout implements f_2.f_3 {
    /**
     * Copy-on-write lets listeners remove themselves during dispatch. A listener added twice is
     * called twice.
     */
    private final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    @Override
    public void a(long l, long m) {
      for (Object obj : listeners) {
        ((f_2.f_3) obj).a(l, m);
      }
    }

    public final CopyOnWriteArrayList getListeners() {
      return listeners;
    }
  }
}
