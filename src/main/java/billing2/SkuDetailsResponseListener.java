/*
 * Declares the callback that receives a BillingResult and a list of details from a query.
 */
package billing2;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList);
}
