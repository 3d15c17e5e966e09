package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.media.usecase.SendMediaFinishedUseCase;

public abstract class DownloadManagerProvider implements Factory<SendMediaFinishedUseCase> {
  public static SendMediaFinishedUseCase provide(ServiceModule serviceModule) {
    // Delegates to provideDownloadManager, which builds the finished-report use case.
    return Preconditions.checkNotNullFromProvides(serviceModule.provideDownloadManager());
  }
}
