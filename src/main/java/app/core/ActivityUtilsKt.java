/*
 * Reports whether a Context is an Activity that is neither finishing nor destroyed.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

public abstract class ActivityUtilsKt {
    public static final boolean isActivityUsable(Context context) {
        boolean usable = false;
        // Non-Activity contexts, such as an application context, always return false.
        if (context == null || !(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            usable = true;
        }
        return usable;
    }
}
