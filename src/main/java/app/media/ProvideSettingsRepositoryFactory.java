/*
 * Returns the ExoPlayer Scheduler that DownloadModule.provideSettingsRepository makes from the
 * context. If the module returns null, checkNotNullFromProvides throws NullPointerException.
 */
package app.media;

import android.content.Context;

import com.google.android.exoplayer2.scheduler.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideSettingsRepositoryFactory implements Factory<Scheduler> {
  public static Scheduler provide(DownloadModule downloadModule, Context context) {
    return Preconditions.checkNotNullFromProvides(downloadModule.provideSettingsRepository(context));
  }
}
