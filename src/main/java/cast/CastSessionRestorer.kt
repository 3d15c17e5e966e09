package cast

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the media post URL playing in the cast session (the current one, then each started or
 * resumed one), so the app can open that post again. Without a CastContext it emits nothing.
 */
class CastSessionRestorer(private val castContext: CastContext?) {
    val mediaUrls: Flow<String> = callbackFlow {
        val sessionManager = castContext?.sessionManager
        val listener = object : CastSessionCallbacks() {
            override fun sessionStarted(session: CastSession, sessionId: String) {
                CastMediaUtilsKt.getMediaContentId(session)?.let { trySend(it) }
            }

            override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
                CastMediaUtilsKt.getMediaContentId(session as CastSession)?.let { trySend(it) }
            }
        }
        sessionManager?.let { CastMediaUtilsKt.getSessionMediaContentId(it) }?.let { trySend(it) }
        sessionManager?.addSessionManagerListener(listener, Session::class.java)
        awaitClose { sessionManager?.removeSessionManagerListener(listener, Session::class.java) }
    }
}
