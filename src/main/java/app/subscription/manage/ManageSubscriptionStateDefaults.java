/*
 * Exposes one shared starting state that is not in progress, and every getDefault call returns
 * that same instance.
 */
package app.subscription.manage;

public abstract class ManageSubscriptionStateDefaults {
    private static final ManageSubscriptionState DEFAULT_STATE = new ManageSubscriptionState(false);

    public static final ManageSubscriptionState getDefault() {
        return DEFAULT_STATE;
    }
}
