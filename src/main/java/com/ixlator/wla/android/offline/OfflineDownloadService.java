package com.ixlator.wla.android.offline;

import X7.h_2;

import android.app.Notification;
import android.app.PendingIntent;

import app.core.DrawableResIds;
import app.core.StringResIds;
import app.flow.FlowCombiner;
import app.offline.ui.DownloadFlows;

import com.ixlator.wla.android.offline.ui.DownloadsActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import td.U0_2;
import td.d0_2;

import x7.o_2;

import app.filter.f_2;

public final class OfflineDownloadService extends OfflineServiceBase {
  public OfflineDownloadService() {
    // Arguments go, in order, to the foreground notification id, its update interval, the channel
    // id, and the channel's name and description resources.
    super(
        344336,
        1000L,
        "wla_download_channel",
        StringResIds.downloadChannelName,
        StringResIds.downloadChannelDescription);
  }

  /**
   * coroutineScope is built on this job, so cancelling the job in onDestroy stops the download
   * collection started in onCreate.
   */
  private final CompletableJob scope = U0_2.b(null, 1, null);
  private final CoroutineScope coroutineScope =
      CoroutineScopeKt.CoroutineScope(d0_2.c().f0(scope));

  public h_2 notificationHelper;

  public final h_2 getDownloadNotificationHelper() {
    h_2 downloadNotificationHelper = notificationHelper;
    if (downloadNotificationHelper != null) {
      return downloadNotificationHelper;
    }
    // Throws when injection has not yet set the field, so the null return below is never reached.
    Intrinsics.throwUninitializedPropertyAccessException("downloadNotificationHelper");
    return null;
  }

  public o_2 downloadManager;

  public final o_2 getExoDownloadManager() {
    o_2 downloadManager = this.downloadManager;
    if (downloadManager != null) {
      return downloadManager;
    }
    Intrinsics.throwUninitializedPropertyAccessException("exoDownloadManager");
    return null;
  }

  public f_2 scheduler;

  public final f_2 getExoScheduler() {
    f_2 exoScheduler = this.scheduler;
    if (exoScheduler != null) {
      return exoScheduler;
    }
    Intrinsics.throwUninitializedPropertyAccessException("exoScheduler");
    return null;
  }

  @Override
  protected o_2 n() {
    return getExoDownloadManager();
  }

  @Override
  protected Notification o(List downloads, int progress) {
    Intrinsics.checkNotNullParameter(downloads, "downloads");
    // Tapping the notification opens DownloadsActivity. A null result from the helper fails the
    // check that follows, not at a later use.
    Notification notification =
        getDownloadNotificationHelper()
            .b(
                this,
                DrawableResIds.downloadNotificationIcon,
                PendingIntent.getActivity(
                    this,
                    0,
                    DownloadsActivity.Companion.newIntent(this),
                    201326592),
                null,
                downloads,
                progress);
    Intrinsics.checkNotNullExpressionValue(
        notification, "buildProgressNotification(...)");
    return notification;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // Must follow super.onCreate, which performs injection; before it, getExoDownloadManager would
    // throw.
    FlowCombiner.instance.collectInto(
        DownloadFlows.observeDownloads(getExoDownloadManager()),
        coroutineScope,
        DownloadEventHandler.INSTANCE);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Once cancelled, the scope can launch nothing new.
    Job.DefaultImpls.cancel$default(scope, null, 1, null);
  }

  @Override
  protected f_2 r() {
    return getExoScheduler();
  }
}
