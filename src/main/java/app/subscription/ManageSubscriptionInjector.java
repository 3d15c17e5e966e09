/*
 * Single-method contract that receives a ManageSubscriptionActivity to inject into;
 * implementations decide what is set on it.
 */
package app.subscription;

import com.ixlator.wla.android.subscriptions.manage.ui.ManageSubscriptionActivity;

public interface ManageSubscriptionInjector {
    void injectActivity(ManageSubscriptionActivity subscriptionActivity);
}
