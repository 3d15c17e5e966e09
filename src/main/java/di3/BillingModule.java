/*
 * Supplies billing and tiers dependencies to the di3 provider classes. Several methods simply
 * return the object from a companion getInstance() call, and the module keeps no state of its own.
 * Two methods take a BillingManager and call its initialize() on every invocation.
 * createSubscriptionViewModel wires four already-built dependencies into a TiersRepositoryImpl.
 */
package di3;

import app.billing.BillingManager;
import app.billing.GetProductDetailsUseCase;
import billing.PurchaseSubscriptionUseCase;
import app.session2.GetFeedPostTiersUseCase;
import app.session2.SessionProvider;
import app.subscription3.CookieSync;
import app.subscription3.PurchaseSync;
import app.subscription3.SubscriptionRepository;
import purchasing.PurchaseSubscriptionUseCaseFactory;
import kotlin.jvm.internal.Intrinsics;
import tiers.TierListMapper;
import tiers2.TiersRepository;
import tiers2.TiersRepositoryImpl;

/**
 * Provides billing-related dependencies
 */
public final class BillingModule {
    public final PurchaseSync getPurchaseRepository() {
        // Returns whatever PurchaseSync.companion.getInstance() yields. The module caches nothing,
        // so any sharing between callers comes from that call.
        return PurchaseSync.companion.getInstance();
    }

    public final GetFeedPostTiersUseCase getFeedPostTiersUseCase() {
        return GetFeedPostTiersUseCase.Companion.getInstance();
    }

    /**
     * Builds the use case around the given BillingManager first, then calls initialize() on that
     * manager. getPurchaseSubscriptionUseCase does the same; a manager passed to both is
     * initialized once, as initialize() does nothing the second time.
     */
    public final GetProductDetailsUseCase getProductDetailsUseCase(BillingManager purchaseSubscriptionUseCase) {
        Intrinsics.checkNotNullParameter(purchaseSubscriptionUseCase, "purchaseSubscriptionUseCase");
        GetProductDetailsUseCase useCase = new GetProductDetailsUseCase(purchaseSubscriptionUseCase);
        purchaseSubscriptionUseCase.initialize();
        return useCase;
    }

    public final SessionProvider getTiersUseCase() {
        return SessionProvider.Companion.getInstance();
    }

    public final CookieSync getSubscriptionRepository() {
        return CookieSync.companion.getInstance();
    }

    public final PurchaseSubscriptionUseCase getPurchaseSubscriptionUseCase(BillingManager purchaseSubscriptionUseCase) {
        Intrinsics.checkNotNullParameter(purchaseSubscriptionUseCase, "purchaseSubscriptionUseCase");
        // Construction is delegated to PurchaseSubscriptionUseCaseFactory.Companion.create, so the
        // returned object is whatever that call builds from the manager.
        PurchaseSubscriptionUseCase useCase = PurchaseSubscriptionUseCaseFactory.Companion.create(purchaseSubscriptionUseCase);
        purchaseSubscriptionUseCase.initialize();
        return useCase;
    }

    public final SubscriptionRepository getBillingRepository() {
        return SubscriptionRepository.Companion.getInstance();
    }

    /**
     * The four inputs are null-checked, then passed in the same order to TiersRepositoryImpl, and
     * the result is typed as TiersRepository.
     */
    public final TiersRepository createSubscriptionViewModel(GetProductDetailsUseCase getProductDetailsUseCase, GetFeedPostTiersUseCase getFeedPostTiersUseCase, SessionProvider getTiersUseCase, TierListMapper mapper) {
        Intrinsics.checkNotNullParameter(getProductDetailsUseCase, "getProductDetailsUseCase");
        Intrinsics.checkNotNullParameter(getFeedPostTiersUseCase, "getFeedPostTiersUseCase");
        Intrinsics.checkNotNullParameter(getTiersUseCase, "getTiersUseCase");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        return new TiersRepositoryImpl(getProductDetailsUseCase, getFeedPostTiersUseCase, getTiersUseCase, mapper);
    }
}
