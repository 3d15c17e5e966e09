// Stand-in for a Cast device and Google Play services' Cast module, which the host (Robolectric) lacks: a shadow of the Cast framework's SessionManager.
package castdevice;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Keeps the listeners the app registers; with no Cast device there is never a current session. */
@Implements(SessionManager.class)
public class ShadowSessionManager {
    private final List<SessionManagerListener<? extends Session>> listeners = new ArrayList<>();

    @Implementation
    protected <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        listeners.add(listener);
    }

    @Implementation
    protected <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        listeners.remove(listener);
    }

    @Implementation
    protected CastSession getCurrentCastSession() {
        return null;
    }

    @Implementation
    protected Session getCurrentSession() {
        return null;
    }

    @Implementation
    protected void endCurrentSession(boolean stopCasting) {
    }

    public List<SessionManagerListener<? extends Session>> getListeners() {
        return listeners;
    }
}
