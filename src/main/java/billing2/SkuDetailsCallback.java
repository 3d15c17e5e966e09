/*
 * Adapts Play Billing's details listener to a hook that subclasses implement.
 */
package billing2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Play's details listener, handing the result on to onResult.
 */
public abstract class SkuDetailsCallback implements SkuDetailsResponseListener {
    /**
     * Takes a raw List, so implementations receive the SkuDetails list untyped.
     */
    public abstract void onResult(BillingResult billingResult, List skuDetailsList);

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Forwards both arguments unchanged.
        onResult(billingResult, skuDetailsList);
    }
}
