package app.di2;

import hd.Function2;

import id.Intrinsics;
import id.Reflection;

import app.subscription3.SessionModule;

import subscription.contract.SubscriptionRepositoryContract;

/**
 * Builds SessionModule from the shared contract singleton resolved in the current scope.
 */
final class ActionDefinition extends id.Lambda implements Function2 {
    public static final ActionDefinition INSTANCE = new ActionDefinition();

    ActionDefinition() {
        super(2);
    }

    public final SessionModule create(re.a_2 $this$single, oe.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // Any failure to resolve the contract, such as a missing SubscriptionApi, surfaces here.
        return new SessionModule((SubscriptionRepositoryContract) $this$single.c(Reflection.b(SubscriptionRepositoryContract.class), null, null));
    }

    @Override
    public Object invoke(Object o, Object o2) {
        return (Object) create((re.a_2) o, (oe.a_2) o2);
    }
}
