package app.di2;

import hd.Function2;

import id.Intrinsics;
import id.Reflection;

import app.subscription3.CookieSync;
import app.subscription3.SubscriptionRepository;

/**
 * Bound with kind Factory, while each instance it builds wraps the single CookieSync instance.
 */
final class FactoryDefinition extends id.Lambda implements Function2 {
    public static final FactoryDefinition INSTANCE = new FactoryDefinition();

    FactoryDefinition() {
        super(2);
    }

    public final SubscriptionRepository create(re.a_2 $this$factory, oe.a_2 it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");

        // CookieSync is looked up by class with no qualifier, the same way the singletons resolve
        // their dependencies.
        return new SubscriptionRepository((CookieSync) $this$factory.c(Reflection.b(CookieSync.class), null, null));
    }

    @Override
    public Object invoke(Object o, Object o2) {
        return (Object) create((re.a_2) o, (oe.a_2) o2);
    }
}
