/*
 * Moves one login flag from a legacy SharedPreferences store into the app-state store. The
 * constructor takes both stores. migrateLoginState copies the flag only when the legacy store has
 * the key, and then removes the key there, so any later call does nothing.
 */
package app.core;

import android.content.SharedPreferences;

public final class LoginStateMigrator {
    private final SharedPreferences appStatePrefs;
    private final SharedPreferences legacyPrefs;

    public LoginStateMigrator(SharedPreferences appStateSharedPreferences, SharedPreferences legacySharedPreferences) {
        this.appStatePrefs = appStateSharedPreferences;
        this.legacyPrefs = legacySharedPreferences;
    }

    // Moves the login flag from the legacy preferences into the app state preferences.
    public final void migrateLoginState() {
        SharedPreferences sharedPreferences = this.legacyPrefs;
        // With a null legacy store or a missing key, nothing is written and the app-state value is
        // left as it was.
        if (sharedPreferences != null && sharedPreferences.contains("isUserLoggedIn")) {
            boolean loggedIn = this.legacyPrefs.getBoolean("isUserLoggedIn", false);
            SharedPreferences.Editor appStateEditor = this.appStatePrefs.edit();
            appStateEditor.putBoolean("isUserLoggedIn", loggedIn);
            appStateEditor.apply();
            SharedPreferences.Editor legacyEditor = this.legacyPrefs.edit();
            legacyEditor.remove("isUserLoggedIn");
            legacyEditor.apply();
        }
    }
}
