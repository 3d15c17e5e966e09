/*
 * Checks SessionStore's login state, derived from visited URLs and kept in SharedPreferences. The
 * sign-in page logs out, and any other supporters page logs in. After each update the stored flag
 * must match the in-memory value. A new store built on the same preferences must read the last
 * state back.
 */
package app.webview

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionStoreTest {
    @Test
    fun supportersPageLogsInAndSignInPageLogsOut() {
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("app_state", Context.MODE_PRIVATE)
        val store = SessionStore(prefs)
        val states = mutableListOf<Boolean>()
        for (url in listOf("https://storefront.example/supporters/mobile/sign_in",
                "https://storefront.example/supporters?tab=home", "https://storefront.example/supporters/perks",
                "https://storefront.example/supporters/mobile/sign_in")) {
            store.updateLoginState(url)
            // The default is the opposite of the in-memory value, so a missing key fails the check
            // instead of matching by chance.
            assertEquals(store.loggedIn.value, prefs.getBoolean("isUserLoggedIn", !store.loggedIn.value))
            states += store.loggedIn.value
        }
        // Sign-in, two supporters pages, then sign-in again give false, true, true, false.
        assertEquals(listOf(false, true, true, false), states)
        store.updateLoginState("https://storefront.example/supporters")
        // A fresh store over the same preferences starts logged in, so the state is read from
        // storage.
        assertEquals(true, SessionStore(prefs).loggedIn.value)
    }
}
