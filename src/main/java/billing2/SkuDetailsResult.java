/*
 * Value object pairing a required BillingResult with a details list that may be null, as built
 * inside querySkuDetails. Equality, hashing and text form all use both fields.
 */
package billing2;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SkuDetailsResult {
    private final BillingResult billingResult;
    private final List skuDetailsList;

    public SkuDetailsResult(BillingResult billingResult, List skuDetailsList) {
        // Only billingResult is checked. A null list is accepted, which is why equals and hashCode
        // both handle null for it.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        this.billingResult = billingResult;
        this.skuDetailsList = skuDetailsList;
    }

    public final BillingResult getBillingResult() {
        return this.billingResult;
    }

    public final List getSkuDetailsList() {
        return this.skuDetailsList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkuDetailsResult)) {
            return false;
        }
        SkuDetailsResult skuDetailsResult = (SkuDetailsResult) other;
        // Intrinsics.areEqual treats two nulls as equal, so two results with null lists are equal
        // whenever their billing results are.
        if (!Intrinsics.areEqual(this.billingResult, skuDetailsResult.billingResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.skuDetailsList, skuDetailsResult.skuDetailsList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a billing hash of 5 and a list hash of 2 give 5*31+2 = 157; a null list adds 0,
        // giving 155.
        int result = this.billingResult.hashCode() * 31;
        List list = this.skuDetailsList;
        return result + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        BillingResult billingResult = this.billingResult;
        List list = this.skuDetailsList;
        return "SkuDetailsResult(billingResult=" + billingResult + ", skuDetailsList=" + list + ")";
    }
}
