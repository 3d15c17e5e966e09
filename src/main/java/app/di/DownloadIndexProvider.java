/*
 * Dagger factory for the media-progress report use case, taken from ServiceModule with no other
 * inputs; a null from the module throws instead of being injected.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.media.usecase.SendMediaProgressTimeUseCase;

public abstract class DownloadIndexProvider implements Factory<SendMediaProgressTimeUseCase> {
  public static SendMediaProgressTimeUseCase provide(ServiceModule serviceModule) {
    // Delegates to provideDownloadIndex, which builds the progress-report use case.
    return Preconditions.checkNotNullFromProvides(serviceModule.provideDownloadIndex());
  }
}
