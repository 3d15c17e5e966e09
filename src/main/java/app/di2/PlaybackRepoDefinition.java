package app.di2;

import app.auth.ApiClient;

import subscription.remote.RemoteSubscriptionApi;
import subscription.remote.SubscriptionApi;

import id.Intrinsics;
import id.Reflection;

import hd.Function2;

/**
 * Builds the SubscriptionApi singleton from an ApiClient resolved in the same scope, with no
 * qualifier.
 */
final class PlaybackRepoDefinition extends id.Lambda implements Function2 {
    public static final PlaybackRepoDefinition INSTANCE = new PlaybackRepoDefinition();

    PlaybackRepoDefinition() {
        super(2);
    }

    public final SubscriptionApi create(re.a_2 $this$single, oe.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // This module registers no ApiClient, so resolution relies on a binding defined elsewhere.
        return new RemoteSubscriptionApi((ApiClient) $this$single.c(Reflection.b(ApiClient.class), null, null));
    }

    @Override
    public Object invoke(Object o, Object o2) {
        return (Object) create((re.a_2) o, (oe.a_2) o2);
    }
}
