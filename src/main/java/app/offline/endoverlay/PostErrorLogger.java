/*
 * Reports a throwable to the Firebase error log, tagged with the post id it concerns.
 */
package app.offline.endoverlay;

import analytics.events.FirebaseLogger;

public abstract class PostErrorLogger {

    public static final void logPostError(Throwable throwable, String postId) {
        FirebaseLogger.instance.logError(throwable, "postId: " + postId);
    }
}
