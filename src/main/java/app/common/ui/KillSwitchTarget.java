package app.common.ui;

import com.ixlator.wla.android.common.killswitch.AppVersionKillSwitch;

/**
 * A screen that holds the app-version kill switch, set by KillSwitchBinder.
 */
public abstract class KillSwitchTarget {
    public AppVersionKillSwitch killSwitch;
}
