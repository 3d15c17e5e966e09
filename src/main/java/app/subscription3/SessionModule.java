/*
 * Holds an injected SubscriptionRepositoryContract and uses the same Koin pattern as the other
 * sync classes: a KoinComponent companion and an instance resolved lazily through
 * SessionModuleLazy.
 */
package app.subscription3;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionModule {
	private final subscription.contract.SubscriptionRepositoryContract repository;

	public SessionModule(subscription.contract.SubscriptionRepositoryContract repository) {
		Intrinsics.checkNotNullParameter(repository, "repository");
		this.repository = repository;
	}

	/**
	 * Has to come before lazyInstance, because static fields initialise top to bottom and
	 * SessionModuleLazy keeps the component it is given.
	 */
	public static final Companion companion = new Companion((DefaultConstructorMarker)null);
	public static final int $stable = 8;

	public static final class Companion implements org.koin.core.component.KoinComponent {

		private Companion() {
		}

		@Override
		public org.koin.core.Koin getKoin() {
			return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}

	private static final Lazy lazyInstance = LazyKt.lazy(org.koin.mp.KoinPlatformTools.INSTANCE.defaultLazyMode(), new SessionModuleLazy(companion, null, null));

}
