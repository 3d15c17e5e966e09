package app.webview;

import android.content.SharedPreferences;

import kotlin.text.Regex;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Keeps track of whether the user is logged in and persists it in SharedPreferences.
 */
public final class SessionStore {

    private final SharedPreferences prefs;
    private final MutableStateFlow mutableLoggedIn;
    private final StateFlow loggedIn;

    public StateFlow<Boolean> getLoggedIn() {
        return loggedIn;
    }

    /**
     * @param appStateSharedPreferences the SharedPreferences instance for storing the session state
     */
    public SessionStore(SharedPreferences appStateSharedPreferences) {
        this.prefs = appStateSharedPreferences;
        // Starts from the persisted flag, which is false when nothing has been stored yet.
        this.mutableLoggedIn = StateFlowKt.MutableStateFlow(this.prefs.getBoolean("isUserLoggedIn", false));
        // The same object as mutableLoggedIn, exposed under type StateFlow.
        this.loggedIn = this.mutableLoggedIn;
    }

    /**
     * Updates the login state of the current session based on the provided URL.
     *
     * @param url the URL to determine the login state from
     */
    public final void updateLoginState(String url) {
        boolean isLoggedIn = (Boolean) this.mutableLoggedIn.getValue();
        // The state flips only on a transition: a sign-in URL ends the session, and a supporters
        // URL with an optional query starts one.
        if (isLoggedIn && new Regex(".*/supporters/mobile/sign_in").matches(url)) {
            isLoggedIn = false;
        } else if (!isLoggedIn && new Regex(".*/supporters(\\?.*)?").matches(url)) {
            isLoggedIn = true;
        }

        // Written even when unchanged; apply persists asynchronously.
        this.mutableLoggedIn.setValue(isLoggedIn);
        // Store the updated login state in SharedPreferences
        var editor = this.prefs.edit();
        editor.putBoolean("isUserLoggedIn", isLoggedIn);
        editor.apply();
    }
}
