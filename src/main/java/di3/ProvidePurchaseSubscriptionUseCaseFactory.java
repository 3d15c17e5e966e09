/*
 * Static provider that forwards the BillingManager to
 * BillingModule.getPurchaseSubscriptionUseCase, which initializes that manager on every call.
 * Preconditions.checkNotNull turns a null result into a NullPointerException.
 */
package di3;

import app.billing.BillingManager;
import billing.PurchaseSubscriptionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvidePurchaseSubscriptionUseCaseFactory implements Factory {

    public static PurchaseSubscriptionUseCase providePurchaseSubscriptionUseCase(BillingModule module, BillingManager purchaseSubscriptionUseCase) {
        return (PurchaseSubscriptionUseCase) Preconditions.checkNotNull(module.getPurchaseSubscriptionUseCase(purchaseSubscriptionUseCase));
    }
}
