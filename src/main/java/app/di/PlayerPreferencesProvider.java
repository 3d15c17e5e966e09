/*
 * Dagger factory for SharedPreferences built from a Context by
 * AppModule.provideSettingsPreferences; a null result throws.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PlayerPreferencesProvider implements Factory<SharedPreferences> {
  public static SharedPreferences provide(AppModule appModule, Context context) {
    return Preconditions.checkNotNullFromProvides(appModule.provideSettingsPreferences(context));
  }
}
