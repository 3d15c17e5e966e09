package app.di2;

import subscription.remote.SubscriptionApi;

import id.Intrinsics;
import id.Reflection;

import hd.Function2;

import subscription.contract.SubscriptionRepositoryContract;

import subscription.api.SubscriptionRepository;

/**
 * Binds the contract to subscription.api.SubscriptionRepository, so the first resolution of the
 * contract also builds the SubscriptionApi singleton.
 */
final class MediaRepoDefinition extends id.Lambda implements Function2 {
    public static final MediaRepoDefinition INSTANCE = new MediaRepoDefinition();

    MediaRepoDefinition() {
        super(2);
    }

    public final SubscriptionRepositoryContract create(re.a_2 $this$single, oe.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // This shares only its simple name with the app.subscription3 class registered as a
        // factory.
        return new SubscriptionRepository((SubscriptionApi) $this$single.c(Reflection.b(SubscriptionApi.class), null, null));
    }

    @Override
    public Object invoke(Object o, Object o2) {
        return (Object) create((re.a_2) o, (oe.a_2) o2);
    }
}
