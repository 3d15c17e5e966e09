/*
 * Static provider that passes the BillingManager to BillingModule.getProductDetailsUseCase, so
 * each call also runs that manager's initialize(). A null result throws NullPointerException.
 */
package di3;

import app.billing.BillingManager;
import app.billing.GetProductDetailsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideProductDetailsUseCaseFactory implements Factory {

    public static GetProductDetailsUseCase provideProductDetailsUseCase(BillingModule module, BillingManager purchaseSubscriptionUseCase) {
        return (GetProductDetailsUseCase) Preconditions.checkNotNull(module.getProductDetailsUseCase(purchaseSubscriptionUseCase));
    }
}
