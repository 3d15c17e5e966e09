/*
 * Stores the given AppVersionKillSwitch into the receiver's killSwitch field, replacing any
 * earlier value.
 */
package app.common.ui;

import com.ixlator.wla.android.common.killswitch.AppVersionKillSwitch;

public abstract class KillSwitchBinder {
    public static void setKillSwitch(KillSwitchTarget receiver, AppVersionKillSwitch appVersionKillSwitch) {
        receiver.killSwitch = appVersionKillSwitch;
    }
}
