/*
 * Static provider for GetFeedPostTiersUseCase that delegates to
 * BillingModule.getFeedPostTiersUseCase and rejects a null result via Dagger's
 * Preconditions.checkNotNull.
 */
package di3;

import app.session2.GetFeedPostTiersUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideFeedPostTiersUseCaseFactory implements Factory {

    public static GetFeedPostTiersUseCase provideFeedPostTiersUseCase(BillingModule module) {
        return (GetFeedPostTiersUseCase) Preconditions.checkNotNull(module.getFeedPostTiersUseCase());
    }
}
