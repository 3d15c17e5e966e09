/*
 * Holds the manage-subscription screen's single piece of render state, whether an operation is in
 * progress, as an immutable UiCommand compared by value.
 */
package app.subscription.manage;

import mvi.UiCommand;

public final class ManageSubscriptionState implements UiCommand {
    private final boolean isInProgress;

    public ManageSubscriptionState(boolean isInProgress) {
        this.isInProgress = isInProgress;
    }

    public final boolean isInProgress() {
        return this.isInProgress;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManageSubscriptionState)) {
            return false;
        }
        if (this.isInProgress != ((ManageSubscriptionState) other).isInProgress) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses Boolean.hashCode, so true hashes to 1231 and false to 1237.
        return Boolean.hashCode(this.isInProgress);
    }

    public String toString() {
        return "ManageSubscriptionState(isInProgress=" + this.isInProgress + ")";
    }
}
