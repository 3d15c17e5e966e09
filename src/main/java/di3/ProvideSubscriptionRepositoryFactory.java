/*
 * Static provider returning BillingModule's CookieSync instance, and throwing NullPointerException
 * if the module yields null.
 */
package di3;

import app.subscription3.CookieSync;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideSubscriptionRepositoryFactory implements Factory {

    public static CookieSync provideSubscriptionRepository(BillingModule module) {
        return (CookieSync) Preconditions.checkNotNull(module.getSubscriptionRepository());
    }
}
