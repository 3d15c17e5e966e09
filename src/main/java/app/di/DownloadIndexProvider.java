package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import downloads.DownloadIndex;

public abstract class DownloadIndexProvider implements Factory<DownloadIndex> {
  public static DownloadIndex provide(ServiceModule serviceModule) {
    // Delegates to provideDownloadIndex, which calls DownloadIndex.Companion.create().
    return Preconditions.checkNotNullFromProvides(serviceModule.provideDownloadIndex());
  }
}
