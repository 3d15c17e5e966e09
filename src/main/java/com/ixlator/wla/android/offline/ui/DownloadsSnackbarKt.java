/*
 * Shows a snackbar in an activity each time a download starts or finishes. initDownloadsSnackBar
 * collects download events from the given manager in the activity's lifecycle scope. Each event
 * becomes a message made from the media-type label inside the started or finished string.
 * showDownloadsSnackbar then styles the snackbar and can add an action that opens
 * DownloadsActivity. initDownloadsSnackBar$default substitutes true for the last argument when its
 * mask selects the default.
 */
package com.ixlator.wla.android.offline.ui;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.snackbar.Snackbar;

import app.core.ColorResIds;
import app.core.StringResIds;
import app.flow.FlowCombiner;
import app.offline.ui.DownloadEvent;
import app.offline.ui.DownloadFlows;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.exoplayer2.offline.DownloadManager;

public abstract class DownloadsSnackbarKt {
  public static void initDownloadsSnackBar(
      DownloadsSnackbarPresenter $this,
      ComponentActivity $this_initDownloadsSnackBar,
      View rootView,
      DownloadManager downloadManager,
      boolean showDownloadsAction) {
    // The activity supplies the strings, the colors and the lifecycle scope, so it must not be
    // null; the presenter is only forwarded.
    Intrinsics.checkNotNullParameter($this_initDownloadsSnackBar, "<this>");
    Intrinsics.checkNotNullParameter(rootView, "rootView");
    Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");

    final class DownloadEventObserver extends Lambda implements Function1 {
      public final void handleEvent(DownloadEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // Stays null for media types other than Video and Audio, and in that case no snackbar is
        // shown.
        Number typeTitleRes = null;
        switch (event.getDownload().getMediaType()) {
          case Video:
            typeTitleRes = StringResIds.videoLabel;
            break;
          case Audio:
            typeTitleRes = StringResIds.audioLabel;
            break;
          default:
            typeTitleRes = null;
            break;
        }

        if (typeTitleRes != null) {
          String string = $this_initDownloadsSnackBar.getString(typeTitleRes.intValue());
          // A null label or a null formatted message also ends handling without a snackbar.
          if (string != null) {
            Context context = $this_initDownloadsSnackBar;
            // Finished and Started are the only event kinds handled, and any other kind throws
            // NoWhenBranchMatchedException. For example, a finished video puts the video label
            // into the downloadFinished string.
            if (event instanceof DownloadEvent.Finished) {
              string = context.getString(StringResIds.downloadFinished, string);
            } else {
              if (!(event instanceof DownloadEvent.Started)) {
                throw new NoWhenBranchMatchedException();
              }

              string = context.getString(StringResIds.downloadStarted, string);
            }

            if (string != null) {
              DownloadsSnackbarKt.access$showDownloadsSnackbar($this, $this_initDownloadsSnackBar,
                  rootView, string, showDownloadsAction);
            }
          }
        }
      }

      @Override
      public Object invoke(Object p1) {
        handleEvent((DownloadEvent) p1);
        return Unit.INSTANCE;
      }

      DownloadEventObserver() {
        // Arity 1, matching the one-argument invoke.
        super(1);
      }
    }

    // The activity's lifecycle scope ties the collection to the activity, so it ends when that
    // scope is cancelled.
    FlowCombiner.instance.collectInto(DownloadFlows.observeDownloads(downloadManager),
        LifecycleOwnerKt.getLifecycleScope($this_initDownloadsSnackBar), new DownloadEventObserver());
  }

  public static void showDownloadsSnackbar(DownloadsSnackbarPresenter $this, ComponentActivity $this_showDownloadsSnackbar, View rootView, String text, boolean showDownloadsAction) {
    Snackbar snackbar = Snackbar.make(rootView, text, -1);
    // The background tint, action text color and message text color all come from the activity's
    // color resources.
    snackbar.setBackgroundTint($this_showDownloadsSnackbar.getColor(ColorResIds.snackbarBackground));
    snackbar.setActionTextColor($this_showDownloadsSnackbar.getColor(ColorResIds.snackbarText));
    snackbar.setTextColor($this_showDownloadsSnackbar.getColor(ColorResIds.snackbarText));
    // The action is added only when requested; it is labelled with the showDownloads string, and
    // tapping it starts DownloadsActivity from this activity.
    if (showDownloadsAction) {
      snackbar.setAction($this_showDownloadsSnackbar.getString(StringResIds.showDownloads),
          view -> showDownloadsSnackbar$lambda$0($this_showDownloadsSnackbar, view));
    }
    snackbar.show();
  }

  /**
   * Wrapper that the event observer uses to reach showDownloadsSnackbar.
   */
  public static void access$showDownloadsSnackbar(DownloadsSnackbarPresenter $this, ComponentActivity $this_showDownloadsSnackbar, View rootView, String text, boolean showDownloadsAction) {
    showDownloadsSnackbar($this, $this_showDownloadsSnackbar, rootView, text, showDownloadsAction);
  }

  public static void initDownloadsSnackBar$default(
      DownloadsSnackbarPresenter $this,
      ComponentActivity componentActivity,
      View view,
      DownloadManager downloadManager,
      boolean z,
      int i,
      Object obj) {
    // Any non-null trailing argument makes the call throw UnsupportedOperationException.
    if (obj != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: initDownloadsSnackBar");
    }
    // Bit 4 of the mask selects the default. With i = 4 the action is shown whatever z is, while i
    // = 0 keeps z. The call then goes through the presenter's interface method.
    $this.initDownloadsSnackBar(componentActivity, view, downloadManager, (i & 4) != 0 ? true : z);
  }

  public static void showDownloadsSnackbar$lambda$0(ComponentActivity $this_showDownloadsSnackbar, View view) {
    Intrinsics.checkNotNullParameter($this_showDownloadsSnackbar, "$this_showDownloadsSnackbar");
    $this_showDownloadsSnackbar.startActivity(DownloadsActivity.Companion.createIntent($this_showDownloadsSnackbar));
  }
}
