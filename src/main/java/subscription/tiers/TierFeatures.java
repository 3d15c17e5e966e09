/*
 * Reports the tier feature as switched on: isEnabled returns true unconditionally.
 */
package subscription.tiers;

public abstract class TierFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
