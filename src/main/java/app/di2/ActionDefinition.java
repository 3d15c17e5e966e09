/*
 * Koin definition function for the SessionModule singleton. It resolves the unqualified
 * SubscriptionRepositoryContract binding from the calling scope and passes it to the SessionModule
 * constructor. ServicesModuleLambda stores INSTANCE in a BeanDefinition, and Koin calls invoke
 * whenever it needs to build the instance.
 */
package app.di2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.subscription3.SessionModule;

import subscription.contract.SubscriptionRepositoryContract;

final class ActionDefinition extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final ActionDefinition INSTANCE = new ActionDefinition();

    ActionDefinition() {
        super(2);
    }

    public final SessionModule create(Scope $this$single, ParametersHolder it) {
        // Throws if either argument is null, even though the parameter holder is never read.
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        return new SessionModule((SubscriptionRepositoryContract) $this$single.get(Reflection.getOrCreateKotlinClass(SubscriptionRepositoryContract.class), null, null));
    }

    @Override
    public Object invoke(Object o, Object o2) {
        return (Object) create((Scope) o, (ParametersHolder) o2);
    }
}
