/*
 * Dagger factory that exposes the bound Service as a Context via
 * ServiceModule.provideServiceContext, and throws on a null result.
 */
package app.di;

import android.app.Service;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServiceContextProvider implements Factory<Context> {
  public static Context provide(ServiceModule serviceModule, Service service) {
    return Preconditions.checkNotNullFromProvides(serviceModule.provideServiceContext(service));
  }
}
