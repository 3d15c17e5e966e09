package app.media;

import android.content.Context;

import app.media.usecase.MediaDataUseCase;
import app.offline.endoverlay.OfflineDownloadController;
import app.offline.endoverlay.OfflineDownloadFlow;
import app.offline.endoverlay.OfflineDownloadsRequirementsUpdater;
import app.repository.ApiRepository;
import app.settings.SettingsStore;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import org.koin.java.KoinJavaComponent;

/**
 * The offline downloads: ExoPlayer's download manager writing into one cache that playback reads,
 * its scheduler and notifications, and the media data the downloads are resolved from.
 */
public final class DownloadModule {
  /** The channel OfflineDownloadService posts its notifications to. */
  public static final String DOWNLOAD_CHANNEL_ID = "wla_download_channel";

  public static final int DOWNLOAD_JOB_ID = 1;

  public final DownloadNotificationHelper provideOfflineStore(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return new DownloadNotificationHelper(context, DOWNLOAD_CHANNEL_ID);
  }

  /** The media data comes through the ApiRepository singleton of di2's Koin module. */
  public final MediaDataUseCase provideDownloadConfig() {
    return new MediaDataUseCase(KoinJavaComponent.get(ApiRepository.class));
  }

  public final Scheduler provideSettingsRepository(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return new PlatformScheduler(context, DOWNLOAD_JOB_ID);
  }

  /**
   * Downloads are kept apart from the cache directory, so the system never clears them.
   */
  public final SimpleCache provideCache(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return new SimpleCache(new File(context.getFilesDir(), "downloads"), new NoOpCacheEvictor(),
        new StandaloneDatabaseProvider(context));
  }

  public final DownloadManager provideDownloadManager(Context context, SimpleCache cache) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(cache, "cache");
    return new DownloadManager(context, new StandaloneDatabaseProvider(context), cache,
        new DefaultHttpDataSource.Factory(), Executors.newFixedThreadPool(2));
  }

  /**
   * The flow takes the requirements updater before the download controller, the reverse of this
   * method's parameter order.
   */
  public final OfflineDownloadFlow provideOfflineManager(SettingsStore settingsStore,
      OfflineDownloadController exoDownloader, OfflineDownloadsRequirementsUpdater requirementsUpdater) {
    Intrinsics.checkNotNullParameter(settingsStore, "settingsStore");
    Intrinsics.checkNotNullParameter(exoDownloader, "exoDownloader");
    Intrinsics.checkNotNullParameter(requirementsUpdater, "requirementsUpdater");
    return new OfflineDownloadFlow(settingsStore, requirementsUpdater, exoDownloader);
  }
}
