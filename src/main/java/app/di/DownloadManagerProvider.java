package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import downloads.DownloadManager;

public abstract class DownloadManagerProvider implements Factory<DownloadManager> {
  public static DownloadManager provide(ServiceModule serviceModule) {
    // Delegates to provideDownloadManager, which calls DownloadManager.Companion.create().
    return Preconditions.checkNotNullFromProvides(serviceModule.provideDownloadManager());
  }
}
