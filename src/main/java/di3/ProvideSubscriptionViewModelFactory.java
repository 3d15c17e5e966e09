/*
 * Static provider that hands the product details use case, the feed post tiers use case, the
 * SessionProvider and the TierListMapper to BillingModule.createSubscriptionViewModel in that
 * order, and returns the resulting TiersRepository. The module null-checks each input, and
 * Preconditions.checkNotNull rejects a null result.
 */
package di3;

import app.billing.GetProductDetailsUseCase;
import app.session2.GetFeedPostTiersUseCase;
import app.session2.SessionProvider;
import tiers.TierListMapper;
import tiers2.TiersRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideSubscriptionViewModelFactory implements Factory {

    public static TiersRepository provideSubscriptionViewModel(BillingModule module, GetProductDetailsUseCase getProductDetailsUseCase, GetFeedPostTiersUseCase getFeedPostTiersUseCase, SessionProvider getTiersUseCase, TierListMapper mapper) {
        return (TiersRepository) Preconditions.checkNotNull(module.createSubscriptionViewModel(getProductDetailsUseCase, getFeedPostTiersUseCase, getTiersUseCase, mapper));
    }
}
