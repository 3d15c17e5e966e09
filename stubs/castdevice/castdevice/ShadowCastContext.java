// Stand-in for a Cast device and Google Play services' Cast module, which the host (Robolectric) lacks: a shadow of the Cast framework's CastContext where the app obtains it.
package castdevice;

import android.content.Context;
import androidx.mediarouter.media.MediaRouteSelector;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

/**
 * The one CastContext of the process, made without Play services. No Cast device is on the network:
 * the cast state stays "no devices available" and no session starts.
 */
@Implements(CastContext.class)
public class ShadowCastContext {
    private static CastContext instance;

    private final List<CastStateListener> castStateListeners = new ArrayList<>();
    private SessionManager sessionManager;

    @Resetter
    public static void reset() {
        instance = null;
    }

    @Implementation
    protected static CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = Shadow.newInstanceOf(CastContext.class);
        }
        return instance;
    }

    @Implementation
    protected static CastContext getSharedInstance() {
        return instance;
    }

    /** What CastButtonFactory calls to reach the shared instance. */
    @Implementation
    protected static CastContext zza(Context context) {
        return getSharedInstance(context);
    }

    @Implementation
    protected SessionManager getSessionManager() {
        if (sessionManager == null) {
            sessionManager = Shadow.newInstanceOf(SessionManager.class);
        }
        return sessionManager;
    }

    @Implementation
    protected int getCastState() {
        return CastState.NO_DEVICES_AVAILABLE;
    }

    @Implementation
    protected MediaRouteSelector getMergedSelector() {
        return MediaRouteSelector.EMPTY;
    }

    @Implementation
    protected void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }

    @Implementation
    protected void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    public List<CastStateListener> getCastStateListeners() {
        return castStateListeners;
    }

    public static ShadowCastContext shadowOf(CastContext context) {
        return Shadow.extract(context);
    }
}
