/*
 * Supplies the module's in_app_review SharedPreferences for a Context, and turns a null result
 * into a NullPointerException.
 */
package app.review.di;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SharedPreferencesProvider implements dagger.internal.Provider {
    public static SharedPreferences provideSharedPreferences(ReviewModule module, Context context) {
        return (SharedPreferences) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSharedPreferences(context));
    }
}
