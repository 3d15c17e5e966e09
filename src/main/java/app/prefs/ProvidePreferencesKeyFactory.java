/*
 * Returns the legacy store's name, the package name plus "_preferences", from PreferencesModule,
 * with Dagger's null check on the result.
 */
package app.prefs;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvidePreferencesKeyFactory implements Factory<String> {
  public static String provide(PreferencesModule preferencesModule, Context context) {
    return Preconditions.checkNotNullFromProvides(preferencesModule.providePreferencesKey(context));
  }
}
