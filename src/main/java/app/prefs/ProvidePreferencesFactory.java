/*
 * Passes a Context to PreferencesModule and returns its app_state preferences;
 * checkNotNullFromProvides throws if the module returns null, so callers get a non-null store.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvidePreferencesFactory implements Factory<SharedPreferences> {
  public static SharedPreferences provide(PreferencesModule preferencesModule, Context context) {
    return Preconditions.checkNotNullFromProvides(preferencesModule.providePreferences(context));
  }
}
