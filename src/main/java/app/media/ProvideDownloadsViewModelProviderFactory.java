/*
 * Returns the activity cast to DownloadsViewModelProvider through OfflinePlayerModule; an activity
 * without that interface throws ClassCastException, and a null result throws NullPointerException.
 */
package app.media;

import android.app.Activity;

import app.offline.ui.DownloadsViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideDownloadsViewModelProviderFactory implements Factory<DownloadsViewModelProvider> {
  public static DownloadsViewModelProvider provide(OfflinePlayerModule offlinePlayerModule, Activity activity) {
    return Preconditions.checkNotNullFromProvides(offlinePlayerModule.provideDownloadsViewModelProvider(activity));
  }
}
