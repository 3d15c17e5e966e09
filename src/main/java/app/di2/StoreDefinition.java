/*
 * Koin definition function for the CookieSync singleton. It resolves
 * SubscriptionRepositoryContract from the calling scope and passes it to the CookieSync
 * constructor. FactoryDefinition resolves this CookieSync in turn, so every factory-built
 * SubscriptionRepository receives this one instance.
 */
package app.di2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.subscription3.CookieSync;

import subscription.contract.SubscriptionRepositoryContract;

final class StoreDefinition extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final StoreDefinition INSTANCE = new StoreDefinition();

    StoreDefinition() {
        super(2);
    }

    public final CookieSync create(Scope $this$single, ParametersHolder it) {
        // Throws if the scope or the holder is null; the holder is checked but never read, so
        // parameters given at the call site are ignored.
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        return new CookieSync((SubscriptionRepositoryContract) $this$single.get(Reflection.getOrCreateKotlinClass(SubscriptionRepositoryContract.class), null, null));
    }

    @Override
    public Object invoke(Object o, Object o2) {
        return (Object) create((Scope) o, (ParametersHolder) o2);
    }
}
