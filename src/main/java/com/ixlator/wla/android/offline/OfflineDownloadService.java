/*
 * Runs ExoPlayer's download service on its own notification channel. It builds the foreground
 * progress notification from a notification helper and collects download events to log analytics.
 * The getters throw until their public fields are set, and OfflineServiceBase.onCreate runs
 * injection before the base service's onCreate. Events are collected on a main-dispatcher scope,
 * and onDestroy cancels that scope's supervisor job, which stops the collection.
 */
package com.ixlator.wla.android.offline;

import com.google.android.exoplayer2.ui.DownloadNotificationHelper;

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

import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;

import com.google.android.exoplayer2.offline.DownloadManager;

import com.google.android.exoplayer2.scheduler.Scheduler;

public final class OfflineDownloadService extends OfflineServiceBase {
  public OfflineDownloadService() {
    // Notification id 344336, a notification update interval of 1000 ms, the channel id, and the
    // string resources for the channel name and description.
    super(
        344336,
        1000L,
        "wla_download_channel",
        StringResIds.downloadChannelName,
        StringResIds.downloadChannelDescription);
  }

  /**
   * A supervisor job, so one failing child coroutine does not cancel the others; cancelling this
   * job ends every coroutine started in coroutineScope.
   */
  private final CompletableJob scope = SupervisorKt.SupervisorJob(null);
  private final CoroutineScope coroutineScope =
      CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(scope));

  public DownloadNotificationHelper notificationHelper;

  /**
   * Throws Kotlin's uninitialized-property exception while the field is null. That call never
   * returns, so the trailing null is not reached.
   */
  public final DownloadNotificationHelper getDownloadNotificationHelper() {
    DownloadNotificationHelper downloadNotificationHelper = notificationHelper;
    if (downloadNotificationHelper != null) {
      return downloadNotificationHelper;
    }
    Intrinsics.throwUninitializedPropertyAccessException("downloadNotificationHelper");
    return null;
  }

  public DownloadManager downloadManager;

  /**
   * Same null check as getDownloadNotificationHelper, applied to the download manager.
   */
  public final DownloadManager getExoDownloadManager() {
    DownloadManager downloadManager = this.downloadManager;
    if (downloadManager != null) {
      return downloadManager;
    }
    Intrinsics.throwUninitializedPropertyAccessException("exoDownloadManager");
    return null;
  }

  public Scheduler scheduler;

  public final Scheduler getExoScheduler() {
    Scheduler exoScheduler = this.scheduler;
    if (exoScheduler != null) {
      return exoScheduler;
    }
    Intrinsics.throwUninitializedPropertyAccessException("exoScheduler");
    return null;
  }

  @Override
  protected DownloadManager getDownloadManager() {
    return getExoDownloadManager();
  }

  @Override
  protected Notification getForegroundNotification(List downloads, int progress) {
    Intrinsics.checkNotNullParameter(downloads, "downloads");
    // Builds a progress notification from the current downloads and their overall progress.
    // Tapping it opens DownloadsActivity through a PendingIntent with request code 0.
    Notification notification =
        getDownloadNotificationHelper()
            .buildProgressNotification(
                this,
                DrawableResIds.downloadNotificationIcon,
                PendingIntent.getActivity(
                    this,
                    0,
                    DownloadsActivity.Companion.createIntent(this),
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

    // Starts after super.onCreate and reads the manager through getExoDownloadManager, which
    // throws if the field has not been set.
    FlowCombiner.instance.collectInto(
        DownloadFlows.observeDownloads(getExoDownloadManager()),
        coroutineScope,
        DownloadEventHandler.INSTANCE);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels the supervisor job after the base teardown, ending the event collection started in
    // onCreate.
    scope.cancel(null);
  }

  @Override
  protected Scheduler getScheduler() {
    return getExoScheduler();
  }
}
