/*
 * Contract for a component that sets up casting and exposes its session as a Flow. The
 * six-argument overload delegates to the full initCasting. It passes the same null and false
 * values that CastingDefaults substitutes when mask bits 32 and 64 are set.
 */
package cast.mediaroute;

import app.ui.FeatureProvider;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import java.util.List;

import web.session.CreatorCookieStore;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

public interface CastingHost {
    /**
     * The Flow is untyped here, so callers that need typed items must cast each one themselves.
     */
    Flow castSession();

    /**
     * The list carries MediaRouteButton views. readonlyFlow may arrive as null through either
     * defaulting path, so implementations must accept null for it.
     */
    void initCasting(
            FeatureProvider castDevice,
            Context context,
            Lifecycle lifecycleOwner,
            CreatorCookieStore creatorCookieStore,
            List<androidx.mediarouter.app.MediaRouteButton> list,
            SharedFlow<String> readonlyFlow,
            boolean z,
            StateFlow<Boolean> stateFlow);

    /** initCasting with no session provider and hasSessionState false. */
    default void initCasting(FeatureProvider castDevice, Context context, Lifecycle lifecycleOwner,
            CreatorCookieStore creatorCookieStore, List<androidx.mediarouter.app.MediaRouteButton> list, StateFlow<Boolean> stateFlow) {
        initCasting(castDevice, context, lifecycleOwner, creatorCookieStore, list, null, false, stateFlow);
    }
}
