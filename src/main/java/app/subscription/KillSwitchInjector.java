/*
 * Assigns the given kill switch straight to the activity's supportedVersionChecker field,
 * replacing whatever it held; the static method needs no instance of this class.
 */
package app.subscription;

import com.ixlator.wla.android.common.killswitch.AppVersionKillSwitch;
import com.ixlator.wla.android.subscriptions.manage.ui.ManageSubscriptionActivity;

public abstract class KillSwitchInjector {

    public static void injectKillSwitch(ManageSubscriptionActivity subscriptionActivity,
                                        AppVersionKillSwitch appVersionKillSwitch) {
        subscriptionActivity.supportedVersionChecker = appVersionKillSwitch;
    }
}
