/*
 * Fetches subscription state for a set of cookies by passing them straight to the injected
 * SubscriptionRepositoryContract and returning its Flow of Outcome. Companion.getInstance returns
 * a process-wide instance that lazyInstance resolves from Koin through CookieSyncLazy. Koin must
 * therefore be started, with CookieSync defined, before the first call.
 */
package app.subscription3;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class CookieSync {

	private final subscription.contract.SubscriptionRepositoryContract repository;

	public final kotlinx.coroutines.flow.Flow<outcome.Outcome<app.billing3.SubscriptionState, com.ixlator.wla.sharedlibrary.subscriptions.domain.model.error.SubscriptionError>> syncCookies(Map<String, String> cookies) {
		Intrinsics.checkNotNullParameter(cookies, "cookies");
		return this.repository.fetchSubscription(cookies);
	}

	public CookieSync(subscription.contract.SubscriptionRepositoryContract repository) {
		Intrinsics.checkNotNullParameter(repository, "repository");
		this.repository = repository;
	}

  /**
   * Must stay above lazyInstance: static fields initialise in order, and CookieSyncLazy would
   * otherwise receive a null component.
   */
  public static final Companion companion = new Companion((DefaultConstructorMarker)null);
	public static final int $stable = 8;

	public static final class Companion implements org.koin.core.component.KoinComponent {

		private Companion() {
		}

		/**
		 * The cast is needed because Lazy is used as a raw type here.
		 */
		public final CookieSync getInstance() {
			return (CookieSync)CookieSync.getLazyInstance().getValue();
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

	private static final Lazy lazyInstance = LazyKt.lazy(org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode(), new CookieSyncLazy(companion, null, null));

}
