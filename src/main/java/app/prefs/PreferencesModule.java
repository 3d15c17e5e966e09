package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app-state preferences (the login flag SessionStore reads) and the legacy store the flag was
 * kept in before, which LoginStateMigrator empties.
 */
public final class PreferencesModule {
  public final SharedPreferences providePreferences(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Mode 0 is MODE_PRIVATE.
    SharedPreferences sharedPreferences = context.getSharedPreferences("app_state", 0);
    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
    return sharedPreferences;
  }

  /**
   * The name of the legacy store: the app's default preferences file.
   */
  public final String providePreferencesKey(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return context.getPackageName() + "_preferences";
  }

  public final SharedPreferences provideSecurePreferences(Context context, String preferencesKey) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(preferencesKey, "preferencesKey");
    SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesKey, 0);
    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
    return sharedPreferences;
  }
}
