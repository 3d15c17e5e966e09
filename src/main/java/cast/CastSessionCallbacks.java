/*
 * Adapts the cast framework's generic SessionManagerListener to hooks typed on CastSession. Each
 * onSession override casts its Session to CastSession and forwards it, with any id or int code, to
 * the matching hook. Each default hook does nothing but reject null arguments, so subclasses
 * override only the events they care about. The cast assumes the listener is registered for cast
 * sessions; any other Session type makes the forwarding call throw ClassCastException.
 */
package cast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

import kotlin.jvm.internal.Intrinsics;

public abstract class CastSessionCallbacks implements SessionManagerListener {
    /**
     * Default hook bodies only null-check their arguments, so an override may skip calling super.
     */
    public void sessionStarting(CastSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
    }

    /**
     * Only the started and resuming events carry a session id, and here that id must also be
     * non-null.
     */
    public void sessionStarted(CastSession session, String sessionId) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
    }

    /**
     * The int error and reason codes are forwarded from the framework without change.
     */
    public void sessionStartFailed(CastSession session, int error) {
        Intrinsics.checkNotNullParameter(session, "session");
    }

    public void sessionEnding(CastSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
    }

    public void sessionEnded(CastSession session, int error) {
        Intrinsics.checkNotNullParameter(session, "session");
    }

    public void sessionResuming(CastSession session, String sessionId) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
    }

    public void sessionResumeFailed(CastSession session, int error) {
        Intrinsics.checkNotNullParameter(session, "session");
    }

    public void sessionSuspended(CastSession session, int reason) {
        Intrinsics.checkNotNullParameter(session, "session");
    }

    /**
     * The cast runs before the hook, so a wrong session type fails here. A null session passes the
     * cast and is then rejected by the hook's null check.
     */
    @Override
    public void onSessionStarting(Session session) {
        sessionStarting((CastSession) session);
    }

    @Override
    public void onSessionStarted(Session session, String sessionId) {
        sessionStarted((CastSession) session, sessionId);
    }

    @Override
    public void onSessionStartFailed(Session session, int error) {
        sessionStartFailed((CastSession) session, error);
    }

    @Override
    public void onSessionEnding(Session session) {
        sessionEnding((CastSession) session);
    }

    @Override
    public void onSessionEnded(Session session, int error) {
        sessionEnded((CastSession) session, error);
    }

    @Override
    public void onSessionResuming(Session session, String sessionId) {
        sessionResuming((CastSession) session, sessionId);
    }

    @Override
    public void onSessionResumeFailed(Session session, int error) {
        sessionResumeFailed((CastSession) session, error);
    }

    @Override
    public void onSessionSuspended(Session session, int reason) {
        sessionSuspended((CastSession) session, reason);
    }
}
