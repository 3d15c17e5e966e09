/*
 * Koin definition function at the start of the subscription chain. It wraps the ApiClient resolved
 * from the calling scope in a RemoteSubscriptionApi and returns it typed as SubscriptionApi, the
 * type MediaRepoDefinition looks up. ApiClient is not bound in AppModules' module, so the lookup
 * succeeds only if another module loaded into the same Koin application provides it.
 */
package app.di2;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.auth.ApiClient;

import subscription.remote.RemoteSubscriptionApi;
import subscription.remote.SubscriptionApi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function2;

final class PlaybackRepoDefinition extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final PlaybackRepoDefinition INSTANCE = new PlaybackRepoDefinition();

    PlaybackRepoDefinition() {
        super(2);
    }

    public final SubscriptionApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // Looks up ApiClient with no qualifier and no parameters, so only the unqualified
        // ApiClient binding can satisfy it.
        return new RemoteSubscriptionApi((ApiClient) $this$single.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null));
    }

    @Override
    public Object invoke(Object o, Object o2) {
        return (Object) create((Scope) o, (ParametersHolder) o2);
    }
}
