/*
 * Finds the content id of the item currently playing on a cast device by walking session manager,
 * cast session, remote media client and current queue item. The id comes from
 * CastQueueItemKt.getMediaPostUrl. A missing link at any step gives null rather than an exception.
 */
package cast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.MediaQueueItem;

import app.cast.playback.CastQueueItemKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class CastMediaUtilsKt {
    public static final String getMediaContentId(CastSession session) {
        // The receiver is checked as a Kotlin extension receiver, so a null session throws here
        // instead of returning null.
        Intrinsics.checkNotNullParameter(session, "<this>");
        RemoteMediaClient mediaClient = session.getRemoteMediaClient();
        // There is no remote media client when the session has no media channel yet; the result is
        // then null.
        if (mediaClient != null) {
            MediaQueueItem media = mediaClient.getCurrentItem();
            if (media != null) {
                return CastQueueItemKt.getMediaPostUrl(media);
            }
            return null;
        }
        return null;
    }

    public static final String getSessionMediaContentId(SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "<this>");
        // Returns null when no cast session is active; otherwise delegates to getMediaContentId.
        CastSession session = sessionManager.getCurrentCastSession();
        if (session != null) {
            return getMediaContentId(session);
        }
        return null;
    }
}
