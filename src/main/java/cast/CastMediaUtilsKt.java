package cast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.i_2;
import com.google.android.gms.cast.framework.w_2;
import com.google.android.gms.cast.g_2;

import app.cast.playback.CastQueueItemKt;

import id.t_2;

public abstract class CastMediaUtilsKt {
    /**
     * Content id of the media in this session. Returns null when either lookup finds nothing.
     */
    public static final String getMediaContentId(CastSession session) {
        t_2.h(session, "<this>");
        i_2 mediaClient = session.q();
        if (mediaClient != null) {
            g_2 media = mediaClient.e();
            if (media != null) {
                return CastQueueItemKt.getMediaPostUrl(media);
            }
            return null;
        }
        return null;
    }

    /**
     * Same lookup on the manager's current session. Returns null when there is no current session.
     */
    public static final String getSessionMediaContentId(w_2 sessionManager) {
        t_2.h(sessionManager, "<this>");
        CastSession session = sessionManager.c();
        if (session != null) {
            return getMediaContentId(session);
        }
        return null;
    }
}
