/*
 * Static provider returning BillingModule's PurchaseSync instance, with a null result rejected by
 * Preconditions.checkNotNull.
 */
package di3;

import app.subscription3.PurchaseSync;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvidePurchaseRepositoryFactory implements Factory {

    public static PurchaseSync providePurchaseRepository(BillingModule module) {
        return (PurchaseSync) Preconditions.checkNotNull(module.getPurchaseRepository());
    }
}
