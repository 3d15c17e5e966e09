/*
 * Dagger factory that supplies the Lifecycle returned by AppModule.provideLifecycle and throws if
 * it is null.
 */
package app.di;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LifecycleProvider implements Factory<Lifecycle> {
  public static Lifecycle provide(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.provideLifecycle());
  }
}
