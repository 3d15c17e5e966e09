/*
 * Declares the callbacks for billing setup finishing and for losing the service connection.
 */
package billing2;

import com.android.billingclient.api.BillingResult;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
