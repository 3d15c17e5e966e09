package app.review.di;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SharedPreferencesProvider implements Ab.d_2 {
    /**
     * Static entry point that opens preferences through the given module.
     */
    public static SharedPreferences provideSharedPreferences(ReviewModule module, Context context) {
        return (SharedPreferences) Ab.c_2.d(module.provideSharedPreferences(context));
    }
}
