/*
 * Returns the DownloadNotificationHelper that DownloadModule.provideOfflineStore makes from the
 * context. checkNotNullFromProvides turns a null result into NullPointerException.
 */
package app.media;

import android.content.Context;

import com.google.android.exoplayer2.ui.DownloadNotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideOfflineStoreFactory implements Factory<DownloadNotificationHelper> {
  public static DownloadNotificationHelper provide(DownloadModule downloadModule, Context context) {
    return Preconditions.checkNotNullFromProvides(downloadModule.provideOfflineStore(context));
  }
}
