package app.push;

import android.app.NotificationChannel;

public abstract class NotificationChannels {
    /**
     * Requires API level 26. The channel is only built here, not registered with the system.
     */
    public static NotificationChannel create(String channelId, CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }
}
