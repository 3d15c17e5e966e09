/*
 * Koin definition function for the app.subscription3 SubscriptionRepository, which
 * ServicesModuleLambda registers as a factory, so a new repository is built on every lookup. Each
 * build resolves CookieSync from the calling scope. CookieSync is a root singleton, so all these
 * repositories receive the same CookieSync.
 */
package app.di2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.subscription3.CookieSync;
import app.subscription3.SubscriptionRepository;

final class FactoryDefinition extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final FactoryDefinition INSTANCE = new FactoryDefinition();

    FactoryDefinition() {
        super(2);
    }

    public final SubscriptionRepository create(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");

        return new SubscriptionRepository((CookieSync) $this$factory.get(Reflection.getOrCreateKotlinClass(CookieSync.class), null, null));
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // The casts bridge the untyped Function2 call to create and throw ClassCastException if
        // other types arrive.
        return (Object) create((Scope) o, (ParametersHolder) o2);
    }
}
