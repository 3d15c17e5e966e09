package app.prefs;

import usecase.IsAppVersionSupportedUseCase;

/**
 * Activity-scoped bindings: the version check behind each activity's kill switch.
 */
public final class ActivityModule {
  public final IsAppVersionSupportedUseCase provideKillSwitchConfig() {
    return new IsAppVersionSupportedUseCase();
  }
}
