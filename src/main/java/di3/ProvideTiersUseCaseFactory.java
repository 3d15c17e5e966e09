/*
 * Static provider returning BillingModule's SessionProvider instance. A null from the module
 * throws NullPointerException.
 */
package di3;

import app.session2.SessionProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideTiersUseCaseFactory implements Factory {

    public static SessionProvider provideTiersUseCase(BillingModule module) {
        return (SessionProvider) Preconditions.checkNotNull(module.getTiersUseCase());
    }
}
