/*
 * Static factory that asks ActivityModule for a new version-check use case; Dagger's
 * checkNotNullFromProvides throws if the module returns null.
 */
package app.prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import usecase.IsAppVersionSupportedUseCase;

public abstract class ProvideKillSwitchConfigFactory implements Factory<IsAppVersionSupportedUseCase> {
  public static IsAppVersionSupportedUseCase provide(ActivityModule activityModule) {
    return Preconditions.checkNotNullFromProvides(activityModule.provideKillSwitchConfig());
  }
}
