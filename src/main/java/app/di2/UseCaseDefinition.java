package app.di2;

import hd.Function2;

import id.Intrinsics;
import id.Reflection;

import app.subscription3.PurchaseSync;

import subscription.contract.SubscriptionRepositoryContract;

/**
 * Builds PurchaseSync around the same contract singleton that CookieSync and SessionModule
 * receive.
 */
final class UseCaseDefinition extends id.Lambda implements Function2 {
    public static final UseCaseDefinition INSTANCE = new UseCaseDefinition();

    UseCaseDefinition() {
        super(2);
    }

    public final PurchaseSync create(re.a_2 $this$single, oe.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // The lookup is by class only, with null qualifier and null parameters.
        return new PurchaseSync((SubscriptionRepositoryContract) $this$single.c(Reflection.b(SubscriptionRepositoryContract.class), null, null));
    }

    @Override
    public Object invoke(Object o, Object o2) {
        return (Object) create((re.a_2) o, (oe.a_2) o2);
    }
}
