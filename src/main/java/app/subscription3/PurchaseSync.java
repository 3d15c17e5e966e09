package app.subscription3;

import Uc.l_2;
import Uc.m_2;

import app.billing3.SubscriptionPurchase;

import id.k_2;
import id.t_2;

import java.util.Map;

/**
 * Forwards subscription sync calls to the repository it was built with.
 */
public final class PurchaseSync {
	private final data.SubscriptionRepositoryContract repository;

  public final wd.e_2 syncSubscription(Map<String, String> cookies, SubscriptionPurchase subscriptionPurchase) {
    t_2.h(cookies, "cookies");
    t_2.h(subscriptionPurchase, "subscriptionPurchase");
    // Returns the repository's wd.e_2 result unchanged.
    return this.repository.syncSubscription(cookies, subscriptionPurchase);
  }

  public PurchaseSync(data.SubscriptionRepositoryContract repository) {
    t_2.h(repository, "repository");
    this.repository = repository;
  }

  public static final Companion companion = new Companion((k_2)null);
  public static final int DEFAULT_LIMIT = 8;

  public static final class Companion implements ie.a_2 {

    private Companion() {
    }

    /**
     * Reads the shared lazyInstance, whose value PurchaseSyncLazy resolves from the container.
     */
    public final PurchaseSync getInstance() {
      return (PurchaseSync)PurchaseSync.getLazyInstance().getValue();
    }

    @Override
    public he.a_2 a() {
      return ie.a_2.a_3.a(this);
    }

    public Companion(k_2 defaultConstructorMarker) {
      this();
    }
  }

  public static final l_2 getLazyInstance() {
    return lazyInstance;
  }

  /**
   * Must stay below companion: static fields initialize in textual order, so companion would still
   * be null here otherwise.
   */
  private static final l_2 lazyInstance = m_2.a(ve.a_2.a.b(), new PurchaseSyncLazy(companion, null, null));
}
