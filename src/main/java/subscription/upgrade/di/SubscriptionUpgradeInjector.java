/*
 * A single entry point through which a dependency component fills the upgrade bottom sheet
 * activity.
 */
package subscription.upgrade.di;

import com.ixlator.wla.android.subscriptions.upgrade.SubscriptionUpgradeBottomSheetActivity;

/**
 * Injects dependencies into a SubscriptionUpgradeBottomSheetActivity instance.
 */
public interface SubscriptionUpgradeInjector {
    void injectActivity(SubscriptionUpgradeBottomSheetActivity activity);
}
