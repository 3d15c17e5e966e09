/*
 * Dagger factory for SharedPreferences produced from a Context by
 * AppModule.provideOfflinePreferences; a null result throws.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsPreferencesProvider implements Factory<SharedPreferences> {
  public static SharedPreferences provide(AppModule appModule, Context context) {
    return Preconditions.checkNotNullFromProvides(appModule.provideOfflinePreferences(context));
  }
}
