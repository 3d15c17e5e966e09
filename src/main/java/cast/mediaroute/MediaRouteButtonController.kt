package cast.mediaroute

import android.content.Context
import android.view.View
import androidx.lifecycle.v_2
import androidx.mediarouter.app.MediaRouteButton
import app.core.observe
import app.ui.FeatureProvider
import cast.CastSessionCallbacks
import com.google.android.gms.cast.framework.a_2
import com.google.android.gms.cast.framework.b_2
import com.google.android.gms.cast.framework.e_2
import com.google.android.gms.cast.framework.f_2
import com.google.android.gms.cast.framework.x_2
import web.session.CreatorCookieStore
import wd.D_2
import wd.N_2
import wd.P_2
import wd.g_2
import wd.z_2

class MediaRouteButtonController : CastingHost, androidx.lifecycle.e_2 {

    private lateinit var context: Context
    private var castContextProvider: D_2<String>? = null
    private lateinit var mediaRouteButtons: List<MediaRouteButton>
    private lateinit var appCookieStore: CreatorCookieStore

    private lateinit var featureProvider: FeatureProvider

    private lateinit var isUserLoggedIn: N_2<Boolean>
    private var hasSessionState: Boolean = false

    private var castSessionManager: e_2? = null

    private var castAvailable: Boolean = false

    private fun forEachMediaButton(action: (MediaRouteButton) -> Unit) {
        mediaRouteButtons.forEach(action)
    }

    /**
     * Lazy so that context is read only after performCasting has set it; an earlier read throws
     * because context is lateinit.
     */
    private val castContext: b_2 by lazy { b_2.f(context) }

    private fun isCastFeatureEnabled(): Boolean =
        featureProvider.isEnabled(FeatureProvider.Feature.Casting)

    private fun setSession(session: e_2) {
        castSessionManager = session
    }

    private fun clearSession() {
        castSessionManager = null
    }

    private fun postSetupVisibility(button: MediaRouteButton) {
        button.post { updateVisibility(button) }
    }

    private fun updateVisibility(button: MediaRouteButton) {
        val visible = if (isCastFeatureEnabled()) {
            when {
                // With a session provider, the button also needs a logged-in user
                !hasSessionProvider() || isUserLoggedIn.value -> castAvailable
                else -> false
            }
        } else {
            false
        }
        button.visibility = if (visible) View.VISIBLE else View.GONE

        // Holds one flag per button in list order, recomputed from every button, not just the one
        // updated.
        visibilityState.value =
            mediaRouteButtons.map { it.visibility == View.VISIBLE }
    }

    override fun performCasting(
        featureProvider: FeatureProvider,
        context: Context,
        lifecycle: androidx.lifecycle.m_2,
        appCookieStore: CreatorCookieStore,
        mediaRouteButtons: List<MediaRouteButton>,
        castContextProvider: D_2<String>?,
        hasSessionState: Boolean,
        isUserLoggedIn: N_2<Boolean>,
    ) {
        this.featureProvider = featureProvider
        this.context = context
        this.mediaRouteButtons = mediaRouteButtons
        this.castContextProvider = castContextProvider
        this.hasSessionState = hasSessionState
        this.appCookieStore = appCookieStore
        this.isUserLoggedIn = isUserLoggedIn

        // Runs before the feature check so that with casting disabled every button is still set to
        // GONE and the all-false list is published.
        forEachMediaButton { updateVisibility(it) }

        // When casting is disabled, no button is wired and this object is never added to the
        // lifecycle, so onStart and onStop never register any callbacks.
        if (!isCastFeatureEnabled()) return

        forEachMediaButton {
            a_2.a(context, it)
        }
        lifecycle.a(this)
    }

    private inner class CastSessionListener : CastSessionCallbacks() {
        override fun onSessionEnded(session: e_2, i: Int) {
            clearSession()
        }

        override fun onSessionResumeFailed(session: e_2, i: Int) {
            clearSession()
        }

        override fun onSessionResumed(session: e_2, wasSuspended: Boolean) {
            setSession(session)
        }

        override fun onSessionStartFailed(session: e_2, i: Int) {
            clearSession()
        }

        override fun onSessionStarted(session: e_2, sessionId: String) {
            setSession(session)
        }
    }

    /**
     * Kept as a single instance so onStop removes exactly what onStart added.
     */
    private val sessionListener: x_2<e_2> = CastSessionListener()

    private val sessionCallback = f_2 { state ->
        // Any state other than 1 marks casting as available
        if (state != 1) {
            // This only ever sets castAvailable to true; a later state of 1 leaves it unchanged.
            castAvailable = true
        }
        // Each update is posted to the button's own queue rather than run inside the callback.
        forEachMediaButton { postSetupVisibility(it) }
    }

    /**
     * Starts empty, and FeatureFlowCollector drops empty lists, so castSession emits nothing until
     * the first visibility update.
     */
    private val visibilityState: z_2<List<Boolean>> = P_2.a(listOf<Boolean>())

    // Passes on only non-empty visibility lists
    private class FeatureFlowCollector(
        private val upstream: wd.e_2<List<Boolean>>,
    ) : wd.e_2<List<Boolean>> {

        override suspend fun a(collector: wd.f_2<List<Boolean>>) {
            upstream.a(FeatureFlowMapper(collector))
        }

        private class FeatureFlowMapper(
            private val downstream: wd.f_2<List<Boolean>>,
        ) : wd.f_2<List<Boolean>> {

            override suspend fun c(value: List<Boolean>) {
                val visibilityValue = value
                if (visibilityValue.isNotEmpty()) {
                    downstream.c(visibilityValue)
                }
            }

        }

    }

    // Emits whether any button is visible
    private class LoggedInFlowCollector(
        private val upstream: wd.e_2<List<Boolean>>,
    ) : wd.e_2<Boolean> {

        override suspend fun a(collector: wd.f_2<Boolean>) {
            upstream.a(LoggedInFlowMapper(collector))
        }

        private class LoggedInFlowMapper(
            private val downstream: wd.f_2<Boolean>,
        ) : wd.f_2<List<Boolean>> {

            override suspend fun c(value: List<Boolean>) {
                val visible = value
                downstream.c(visible.any { it })
            }

        }

    }

    /**
     * Example: [] is dropped, [false, false] emits false, and [false, true] emits true.
     */
    private val visibilityFlow = g_2.q(
        FeatureFlowCollector(visibilityState)
            .let { LoggedInFlowCollector(it) }
    )

    override fun castSession(): wd.e_2<Boolean> = visibilityFlow

    override fun onStart(owner: v_2) {
        castContext.a(sessionCallback)
        castContext.d().a(sessionListener, e_2::class.java)
        // Only filled in here if no session callback has already set it.
        if (castSessionManager == null) {
            castSessionManager = b_2.f(context)
                .d()
                .c()
        }
    }

    override fun onStop(owner: v_2) {
        castContext.g(sessionCallback)
        // Mirrors the two registrations in onStart, using the same instances.
        castContext.d().e(sessionListener, e_2::class.java)
    }

    override fun p(owner: v_2) {
        // Without a provider there is nothing to observe, and visibility no longer depends on the
        // logged-in state.
        castContextProvider?.also { provider ->
            provider.observe(owner) { query ->
                searchQuery = query
                forEachMediaButton { postSetupVisibility(it) }
            }
        }
    }

    private var searchQuery: String = ""

    private fun hasSessionProvider() = castContextProvider != null

    companion object {
        fun create(): CastingHost {
            return MediaRouteButtonController()
        }
    }

}
