/*
 * Declares the intents the purchase screen sends to its view model. ViewCreated carries the host
 * Activity and the purchase parameters, and the parameters may be null.
 */
package purchase.ui;

import android.app.Activity;

import billing.purchase.PurchaseParameters;

import kotlin.jvm.internal.Intrinsics;

public interface PurchaseIntent {
    final class ViewCreated implements PurchaseIntent {
        private final Activity activity;
        private final PurchaseParameters purchaseParameters;

        public ViewCreated(Activity activity, PurchaseParameters purchaseParameters) {
            this.activity = activity;
            this.purchaseParameters = purchaseParameters;
        }

        public final Activity getActivity() {
            return activity;
        }

        public final PurchaseParameters getPurchaseParameters() {
            return purchaseParameters;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ViewCreated)) {
                return false;
            }
            ViewCreated viewCreated = (ViewCreated) other;
            // Equality compares both fields, so two ViewCreated intents with the same Activity and
            // equal parameters count as equal.
            return Intrinsics.areEqual(this.activity, viewCreated.activity)
                    && Intrinsics.areEqual(this.purchaseParameters, viewCreated.purchaseParameters);
        }

        @Override
        public int hashCode() {
            int hash = this.activity.hashCode();
            PurchaseParameters purchaseParameters = this.purchaseParameters;
            // Null parameters contribute 0, so an activity hash of 4 with null parameters gives 4
            // * 31 = 124. The activity must not be null, because its hashCode is called directly.
            return (hash * 31) + (purchaseParameters == null ? 0 : purchaseParameters.hashCode());
        }

        @Override
        public String toString() {
            Activity activity = this.activity;
            PurchaseParameters purchaseParameters = this.purchaseParameters;
            return "ViewCreated(activity=" + activity + ", purchaseParameters=" + purchaseParameters + ")";
        }
    }
}
