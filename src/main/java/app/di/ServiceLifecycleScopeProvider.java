/*
 * Dagger factory for a coroutine scope tied to the Service's lifecycle, obtained from
 * ServiceModule.provideServiceLifecycleScope and checked for null.
 */
package app.di;

import android.app.Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public abstract class ServiceLifecycleScopeProvider implements Factory<CoroutineScope> {
  public static CoroutineScope provide(ServiceModule serviceModule, Service service) {
    return Preconditions.checkNotNullFromProvides(serviceModule.provideServiceLifecycleScope(service));
  }
}
