/*
 * Submits a subscription purchase together with request cookies by handing both to the injected
 * SubscriptionRepositoryContract's submitPurchase and returning its Flow. The Flow's success value
 * is Unit, so only errors carry data. A process-wide instance comes from Companion.getInstance,
 * which reads lazyInstance; PurchaseSyncLazy resolves it from Koin's root scope the first time.
 */
package app.subscription3;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.billing3.SubscriptionPurchase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class PurchaseSync {
	private final subscription.contract.SubscriptionRepositoryContract repository;

  /**
   * Both arguments must be non-null; the checks throw before the repository is reached.
   */
  public final kotlinx.coroutines.flow.Flow<outcome.Outcome<kotlin.Unit, com.ixlator.wla.sharedlibrary.subscriptions.domain.model.error.SubscriptionError>> syncSubscription(Map<String, String> cookies, SubscriptionPurchase subscriptionPurchase) {
    Intrinsics.checkNotNullParameter(cookies, "cookies");
    Intrinsics.checkNotNullParameter(subscriptionPurchase, "subscriptionPurchase");
    return this.repository.submitPurchase(cookies, subscriptionPurchase);
  }

  public PurchaseSync(subscription.contract.SubscriptionRepositoryContract repository) {
    Intrinsics.checkNotNullParameter(repository, "repository");
    this.repository = repository;
  }

  /**
   * Declared before lazyInstance so that PurchaseSyncLazy gets a non-null component during static
   * initialisation.
   */
  public static final Companion companion = new Companion((DefaultConstructorMarker)null);
  public static final int $stable = 8;

  public static final class Companion implements org.koin.core.component.KoinComponent {

    private Companion() {
    }

    public final PurchaseSync getInstance() {
      return (PurchaseSync)PurchaseSync.getLazyInstance().getValue();
    }

    @Override
    public org.koin.core.Koin getKoin() {
      return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  public static final Lazy getLazyInstance() {
    return lazyInstance;
  }

  /**
   * Created when the class loads; the Koin lookup happens only when getValue is first called.
   */
  private static final Lazy lazyInstance = LazyKt.lazy(org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode(), new PurchaseSyncLazy(companion, null, null));
}
