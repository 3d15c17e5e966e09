/*
 * Holds a BillingResult together with a purchases list as one return value; both fields are set
 * once in the constructor and only read afterwards.
 */
package billing2;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class PurchasesResult {
    private final BillingResult billingResult;
    private final List purchases;

    public PurchasesResult(BillingResult billingResult, List purchases) {
        this.purchases = purchases;
        this.billingResult = billingResult;
    }

    public final BillingResult getBillingResult() {
        return this.billingResult;
    }

    public final List getPurchases() {
        return this.purchases;
    }
}
