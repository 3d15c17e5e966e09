/*
 * Koin definition function for the PurchaseSync singleton. It is built from the
 * SubscriptionRepositoryContract resolved in the calling scope, the same contract instance that
 * CookieSync and SessionModule receive. No other definition in the module resolves PurchaseSync.
 */
package app.di2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.subscription3.PurchaseSync;

import subscription.contract.SubscriptionRepositoryContract;

final class UseCaseDefinition extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final UseCaseDefinition INSTANCE = new UseCaseDefinition();

    UseCaseDefinition() {
        super(2);
    }

    public final PurchaseSync create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        return new PurchaseSync((SubscriptionRepositoryContract) $this$single.get(Reflection.getOrCreateKotlinClass(SubscriptionRepositoryContract.class), null, null));
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // Untyped entry point Koin calls; the casts to Scope and ParametersHolder throw
        // ClassCastException if other types arrive.
        return (Object) create((Scope) o, (ParametersHolder) o2);
    }
}
