package billing2;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import td.z_2;

import id.t_2;

public abstract class BillingSkuDetailsKt {

    // Turns the callback-based details query into a suspending call.
    public static final Object querySkuDetails(com.android.billingclient.api.a_2 billingClient, com.android.billingclient.api.e_2 params, Yc.d_2 continuation) {
        final td.x_2 deferred = z_2.b(null, 1, null);
        billingClient.e(params, new SkuDetailsCallback() {
            @Override
            public final void onResult(BillingResult billingResult, List skuDetailsList) {
                t_2.g(billingResult, "billingResult");
                billing2.SkuDetailsResult result = new SkuDetailsResult(billingResult, skuDetailsList);
                deferred.C0(result);
            }
        });

        // The caller resumes with the SkuDetailsResult built in the callback. The list is passed
        // through unchecked and may be null.
        return deferred.a1(continuation);
    }
}
