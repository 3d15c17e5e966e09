/*
 * Gets MediaDataUseCase from DownloadModule, which fetches ApiRepository from Koin's global
 * context, so Koin must be started first.
 */
package app.media;

import app.media.usecase.MediaDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideDownloadConfigFactory implements Factory<MediaDataUseCase> {
  public static MediaDataUseCase provide(DownloadModule downloadModule) {
    return Preconditions.checkNotNullFromProvides(downloadModule.provideDownloadConfig());
  }
}
