package app.di2;

import hd.Function2;

import id.Intrinsics;
import id.Reflection;

import app.subscription3.CookieSync;

import subscription.contract.SubscriptionRepositoryContract;

/**
 * Wraps the contract singleton, so CookieSync shares one repository with PurchaseSync and
 * SessionModule.
 */
final class StoreDefinition extends id.Lambda implements Function2 {
    public static final StoreDefinition INSTANCE = new StoreDefinition();

    StoreDefinition() {
        super(2);
    }

    public final CookieSync create(re.a_2 $this$single, oe.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // The lookup is by class alone and passes no qualifier and no parameters.
        return new CookieSync((SubscriptionRepositoryContract) $this$single.c(Reflection.b(SubscriptionRepositoryContract.class), null, null));
    }

    @Override
    public Object invoke(Object o, Object o2) {
        return (Object) create((re.a_2) o, (oe.a_2) o2);
    }
}
