/*
 * Shows or hides a set of media route buttons from Cast framework state and publishes whether any
 * button is visible. initCasting must run first, because it sets every lateinit field. It sets
 * each button's initial visibility and, only when the Casting feature is enabled, wires the
 * buttons to the Cast framework and registers for lifecycle events. Between onStart and onStop, a
 * cast state listener refreshes castAvailable and reposts visibility for each button, while a
 * session listener tracks the current CastSession. Each visibility update writes a per-button list
 * into visibilityState, and castSession exposes that list reduced to a deduplicated "any visible"
 * Boolean.
 */
package cast.mediaroute

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.mediarouter.app.MediaRouteButton
import app.core.observe
import app.ui.FeatureProvider
import cast.CastSessionCallbacks
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import web.session.CreatorCookieStore
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import com.google.android.gms.cast.framework.Session
import kotlinx.coroutines.flow.MutableStateFlow

class MediaRouteButtonController : CastingHost, androidx.lifecycle.DefaultLifecycleObserver {

    /**
     * Set only in initCasting; reading any lateinit field before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * When non-null, its mere presence makes hasSessionProvider true, which also requires a
     * logged-in user for buttons to show; onCreate observes it.
     */
    private var castContextProvider: SharedFlow<String>? = null
    private lateinit var mediaRouteButtons: List<MediaRouteButton>
    private lateinit var appCookieStore: CreatorCookieStore

    private lateinit var featureProvider: FeatureProvider

    private lateinit var isUserLoggedIn: StateFlow<Boolean>
    private var hasSessionState: Boolean = false

    /**
     * Set by session start or resume callbacks, cleared on end or on start or resume failure, and
     * back-filled in onStart.
     */
    private var castSessionManager: CastSession? = null

    /**
     * Starts false, so buttons stay hidden until a cast state callback reports devices.
     */
    private var castAvailable: Boolean = false

    private fun forEachMediaButton(action: (MediaRouteButton) -> Unit) {
        mediaRouteButtons.forEach(action)
    }

    /**
     * Lazy so that the shared instance is resolved on first use in onStart, after initCasting has
     * stored context.
     */
    private val castContext: CastContext by lazy { CastContext.getSharedInstance(context) }

    private fun isCastFeatureEnabled(): Boolean =
        featureProvider.isEnabled(FeatureProvider.Feature.Casting)

    private fun setSession(session: CastSession) {
        castSessionManager = session
    }

    private fun clearSession() {
        castSessionManager = null
    }

    /**
     * Defers the update to the button's message queue, so the cast state callback and query
     * observation both change the view on its UI thread.
     */
    private fun postSetupVisibility(button: MediaRouteButton) {
        button.post { updateVisibility(button) }
    }

    /**
     * Example: feature enabled, provider present, user logged out gives GONE even if castAvailable
     * is true; with no provider, castAvailable alone decides.
     */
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

        // Rebuilt from every button, so buttons not yet refreshed in the current pass contribute
        // their previous visibility.
        visibilityState.value =
            mediaRouteButtons.map { it.visibility == View.VISIBLE }
    }

    override fun initCasting(
        featureProvider: FeatureProvider,
        context: Context,
        lifecycle: androidx.lifecycle.Lifecycle,
        appCookieStore: CreatorCookieStore,
        mediaRouteButtons: List<MediaRouteButton>,
        castContextProvider: SharedFlow<String>?,
        hasSessionState: Boolean,
        isUserLoggedIn: StateFlow<Boolean>,
    ) {
        this.featureProvider = featureProvider
        this.context = context
        this.mediaRouteButtons = mediaRouteButtons
        this.castContextProvider = castContextProvider
        this.hasSessionState = hasSessionState
        this.appCookieStore = appCookieStore
        this.isUserLoggedIn = isUserLoggedIn

        // Runs before the feature check, so with Casting disabled every button ends GONE and
        // visibilityState still receives a list.
        forEachMediaButton { updateVisibility(it) }

        // With the feature off, no listeners or lifecycle observer are registered, so this
        // visibility is final.
        if (!isCastFeatureEnabled()) return

        forEachMediaButton {
            CastButtonFactory.setUpMediaRouteButton(context, it)
        }
        lifecycle.addObserver(this)
    }

    /**
     * Start and resume store the session; end, start failure and resume failure clear it.
     */
    private inner class CastSessionListener : CastSessionCallbacks() {
        override fun sessionEnded(session: CastSession, i: Int) {
            clearSession()
        }

        override fun sessionResumeFailed(session: CastSession, i: Int) {
            clearSession()
        }

        override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
            // The callback receives a plain Session because the listener is registered for
            // Session::class.java in onStart.
            setSession(session as CastSession)
        }

        override fun sessionStartFailed(session: CastSession, i: Int) {
            clearSession()
        }

        override fun sessionStarted(session: CastSession, sessionId: String) {
            setSession(session)
        }
    }

    private val sessionListener: SessionManagerListener<Session> = CastSessionListener()

    /**
     * Every button is reposted rather than updated directly, because this callback can arrive off
     * the view's turn.
     */
    private val sessionCallback = CastStateListener { state ->
        // Casting is available in any state but NO_DEVICES_AVAILABLE
        castAvailable = state != CastState.NO_DEVICES_AVAILABLE
        forEachMediaButton { postSetupVisibility(it) }
    }

    /**
     * The initial empty list is dropped by FeatureFlowCollector, so collectors get nothing until
     * the first updateVisibility.
     */
    private val visibilityState: MutableStateFlow<List<Boolean>> = MutableStateFlow(listOf<Boolean>())

    // Passes on only non-empty visibility lists
    private class FeatureFlowCollector(
        private val upstream: kotlinx.coroutines.flow.Flow<List<Boolean>>,
    ) : kotlinx.coroutines.flow.Flow<List<Boolean>> {

        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<Boolean>>) {
            upstream.collect(FeatureFlowMapper(collector))
        }

        private class FeatureFlowMapper(
            private val downstream: kotlinx.coroutines.flow.FlowCollector<List<Boolean>>,
        ) : kotlinx.coroutines.flow.FlowCollector<List<Boolean>> {

            override suspend fun emit(value: List<Boolean>) {
                val visibilityValue = value
                if (visibilityValue.isNotEmpty()) {
                    downstream.emit(visibilityValue)
                }
            }

        }

    }

    // Emits whether any button is visible
    private class LoggedInFlowCollector(
        private val upstream: kotlinx.coroutines.flow.Flow<List<Boolean>>,
    ) : kotlinx.coroutines.flow.Flow<Boolean> {

        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
            upstream.collect(LoggedInFlowMapper(collector))
        }

        private class LoggedInFlowMapper(
            private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>,
        ) : kotlinx.coroutines.flow.FlowCollector<List<Boolean>> {

            override suspend fun emit(value: List<Boolean>) {
                val visible = value
                // Example: [false, true] emits true, and [false, false] emits false.
                downstream.emit(visible.any { it })
            }

        }

    }

    /**
     * The chain drops empty lists, reduces each list to "any visible", and then suppresses
     * repeats, so a repost that changes nothing emits nothing.
     */
    private val visibilityFlow = (
        FeatureFlowCollector(visibilityState)
            .let { LoggedInFlowCollector(it) }
    ).distinctUntilChanged()

    override fun castSession(): kotlinx.coroutines.flow.Flow<Boolean> = visibilityFlow

    override fun onStart(owner: LifecycleOwner) {
        castContext.addCastStateListener(sessionCallback)
        castContext.sessionManager.addSessionManagerListener(sessionListener, Session::class.java)
        // Only back-fills when no callback has set a session, picking up one that began while the
        // listener was unregistered.
        if (castSessionManager == null) {
            castSessionManager = CastContext.getSharedInstance(context)
                .sessionManager
                .currentCastSession
        }
    }

    /**
     * Both listeners are removed, but the stored session is kept, so the next onStart leaves it in
     * place.
     */
    override fun onStop(owner: LifecycleOwner) {
        castContext.removeCastStateListener(sessionCallback)
        castContext.sessionManager.removeSessionManagerListener(sessionListener, Session::class.java)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Each emitted query is stored and triggers a visibility repost for every button.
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
        /**
         * Returns a new controller on every call, so each caller keeps its own buttons and
         * listeners.
         */
        fun instance(): CastingHost {
            return MediaRouteButtonController()
        }
    }

}
