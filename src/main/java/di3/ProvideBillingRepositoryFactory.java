/*
 * Static provider that asks BillingModule for the SubscriptionRepository and throws
 * NullPointerException if the module returns null.
 */
package di3;

import app.subscription3.SubscriptionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideBillingRepositoryFactory implements Factory {

    public static SubscriptionRepository provideBillingRepository(BillingModule module) {
        return (SubscriptionRepository) Preconditions.checkNotNull(module.getBillingRepository());
    }
}
