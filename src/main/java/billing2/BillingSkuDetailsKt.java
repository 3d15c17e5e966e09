/*
 * Bridges the billing client's callback query to a coroutine. A CompletableDeferred is created,
 * and the query callback completes it with a SkuDetailsResult pairing the BillingResult and the
 * details list. The caller suspends on await until that happens.
 */
package billing2;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import kotlinx.coroutines.CompletableDeferredKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class BillingSkuDetailsKt {

    // Turns the callback-based details query into a suspending call.
    public static final Object querySkuDetails(com.android.billingclient.api.BillingClient billingClient, com.android.billingclient.api.SkuDetailsParams params, kotlin.coroutines.Continuation continuation) {
        // The null argument gives the deferred no parent job, so cancelling the caller cancels
        // only the await, not this deferred.
        final kotlinx.coroutines.CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred(null);
        billingClient.querySkuDetailsAsync(params, new SkuDetailsCallback() {
            @Override
            public final void onResult(BillingResult billingResult, List skuDetailsList) {
                Intrinsics.checkNotNullExpressionValue(billingResult, "billingResult");
                billing2.SkuDetailsResult result = new SkuDetailsResult(billingResult, skuDetailsList);
                // The list may be null; it is passed through unchanged.
                deferred.complete(result);
            }
        });

        // Following the continuation-passing convention, this returns either the SkuDetailsResult
        // or the coroutine suspension marker.
        return deferred.await(continuation);
    }
}
