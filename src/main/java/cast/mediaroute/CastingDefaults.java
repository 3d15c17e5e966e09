/*
 * Forwards a call to CastingHost.initCasting after filling in defaults for two optional arguments.
 * Bits in the int mask say which of those arguments the caller left out.
 */
package cast.mediaroute;

import app.ui.FeatureProvider;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import java.util.List;

import web.session.CreatorCookieStore;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class CastingDefaults {
    /**
     * Bit 32 of s replaces readonlyFlow with null, and bit 64 replaces z with false. Other bits
     * are ignored. For example, s = 96 sets both bits, so the host receives null and false
     * whatever was passed. The remaining arguments pass through unchanged.
     */
    public static /* synthetic */ void initCasting$default(
            CastingHost castingHost,
            FeatureProvider castDevice,
            Context context,
            Lifecycle lifecycleOwner,
            CreatorCookieStore creatorCookieStore,
            List list,
            SharedFlow readonlyFlow,
            boolean z,
            StateFlow stateFlow,
            int s,
            Object obj) {
        // A non-null obj is rejected before the host is reached, so initCasting never runs in that
        // case.
        if (obj != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: initCasting");
        }
        castingHost.initCasting(
                castDevice,
                context,
                lifecycleOwner,
                creatorCookieStore,
                list,
                (s & 32) != 0 ? null : readonlyFlow,
                (s & 64) != 0 ? false : z,
                stateFlow);
    }
}
