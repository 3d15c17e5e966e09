/*
 * Holds a plan under two identifiers, the app's own planId and the payment provider's
 * paymentProviderPlanId, as an immutable value that is compared field by field.
 */
package app.billing3;

import kotlin.jvm.internal.Intrinsics;

final public class Tier {
    final private String planId;
    final private String paymentProviderPlanId;

    public Tier(String planId, String paymentProviderPlanId) {
        // Both ids are checked for null on construction, so the getters, hashCode and toString
        // never see null.
        Intrinsics.checkNotNullParameter(planId, "planId");
        Intrinsics.checkNotNullParameter(paymentProviderPlanId, "paymentProviderPlanId");
        this.planId = planId;
        this.paymentProviderPlanId = paymentProviderPlanId;
    }

    public final String getPaymentProviderPlanId() {
        return this.paymentProviderPlanId;
    }

    public final String getPlanId() {
        return this.planId;
    }

    public int hashCode() {
        // Combines the two string hashes as planId.hashCode() * 31 +
        // paymentProviderPlanId.hashCode() in wrapping int arithmetic; for the ids "a" and "b"
        // that is 97 * 31 + 98 = 3105.
        int result = this.planId.hashCode();
        result = result * 31 + this.paymentProviderPlanId.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof app.billing3.Tier)) return false;
        app.billing3.Tier __other = (app.billing3.Tier) other;
        // Uses the same two fields as hashCode, so equal tiers always hash alike.
        if (!Intrinsics.areEqual(this.planId, __other.planId)) return false;
        if (!Intrinsics.areEqual(this.paymentProviderPlanId, __other.paymentProviderPlanId)) return false;
        return true;
    }

    public String toString() {
        return "Tier(" +
        "planId=" + this.planId + ", " +
        "paymentProviderPlanId=" + this.paymentProviderPlanId + ")";
    }
}
