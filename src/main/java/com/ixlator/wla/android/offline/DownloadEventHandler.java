/*
 * Logs an analytics event when a download starts, picking the event name from the download's media
 * type. The shared INSTANCE acts as a one-argument function that OfflineDownloadService hands to
 * the flow collector.
 */
package com.ixlator.wla.android.offline;

import analytics.events.AnalyticsEvent;
import analytics.events.EventName;
import analytics.events.FirebaseLogger;

import app.offline.ui.DownloadEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DownloadEventHandler extends Lambda implements Function1 {
  public static final DownloadEventHandler INSTANCE = new DownloadEventHandler();

  DownloadEventHandler() {
    // 1 is the function's arity, matching invoke's single argument.
    super(1);
  }

  public final void handleEvent(DownloadEvent it) {
    Intrinsics.checkNotNullParameter(it, "it");
    if (it instanceof DownloadEvent.Started) {
      DownloadEvent.Started downloadStartedEvent = (DownloadEvent.Started) it;
      switch (downloadStartedEvent.getDownload().getMediaType()) {
        case Video:
          FirebaseLogger.instance.logEvent(
              new AnalyticsEvent.PlainEvent(EventName.Companion.getDownloadVideo()));
          break;
        case Audio:
          FirebaseLogger.instance.logEvent(
              new AnalyticsEvent.PlainEvent(EventName.Companion.getDownloadAudio()));
          break;
        // Other media types, and events that are not Started, log nothing.
        default:
          break;
      }
    }
  }

  @Override
  public Object invoke(Object p1) {
    handleEvent((DownloadEvent) p1);
    // Returns Unit because the function interface requires a return value.
    return Unit.INSTANCE;
  }
}
