/*
 * Koin definition function that binds SubscriptionRepositoryContract to
 * subscription.api.SubscriptionRepository. That repository is built from the SubscriptionApi
 * resolved in the calling scope. The result is registered as a singleton, and the CookieSync,
 * PurchaseSync and SessionModule definitions each resolve it, so this contract sits between the
 * remote API and those three.
 */
package app.di2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import subscription.remote.SubscriptionApi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

import subscription.contract.SubscriptionRepositoryContract;

import subscription.api.SubscriptionRepository;

final class MediaRepoDefinition extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final MediaRepoDefinition INSTANCE = new MediaRepoDefinition();

    MediaRepoDefinition() {
        super(2);
    }

    public final SubscriptionRepositoryContract create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // The declared return type is the interface, matching the primary type it is registered
        // under, not the concrete class built here.
        return new SubscriptionRepository((SubscriptionApi) $this$single.get(Reflection.getOrCreateKotlinClass(SubscriptionApi.class), null, null));
    }

    @Override
    public Object invoke(Object o, Object o2) {
        return (Object) create((Scope) o, (ParametersHolder) o2);
    }
}
