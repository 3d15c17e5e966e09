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

/**
 * Keeps the listeners the app registers. No Cast device is on the network, so no session starts on
 * its own; a test plays the device's part with startSession and endSession.
 */
@Implements(SessionManager.class)
public class ShadowSessionManager {
    private final List<SessionManagerListener<? extends Session>> listeners = new ArrayList<>();
    private CastSession current;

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
        return current;
    }

    @Implementation
    protected Session getCurrentSession() {
        return current;
    }

    @Implementation
    protected void endCurrentSession(boolean stopCasting) {
        if (current != null) endSession();
    }

    /**
     * A receiver joins: a session starts and every listener hears of it. The session has no Play
     * services behind it (made without its constructor, which needs them), so it has no
     * RemoteMediaClient and no CastDevice.
     */
    @SuppressWarnings("unchecked")
    public void startSession() throws ReflectiveOperationException {
        java.lang.reflect.Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        current = (CastSession) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(CastSession.class);
        for (SessionManagerListener<? extends Session> listener : new ArrayList<>(listeners)) {
            ((SessionManagerListener<Session>) listener).onSessionStarted(current, "session-1");
        }
    }

    /** The receiver leaves: the session ends and every listener hears of it. */
    @SuppressWarnings("unchecked")
    public void endSession() {
        CastSession ended = current;
        current = null;
        for (SessionManagerListener<? extends Session> listener : new ArrayList<>(listeners)) {
            ((SessionManagerListener<Session>) listener).onSessionEnded(ended, 0);
        }
    }

    public List<SessionManagerListener<? extends Session>> getListeners() {
        return listeners;
    }
}
