/*
 * Koin factory for SubscriptionGateway: invoke casts its two arguments and forwards them to
 * create, which wraps the MediaDataGateway resolved from the scope.
 */
package di2;

import app.media.api.MediaDataGateway;
import app.subscription.SubscriptionGateway;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class SubscriptionFactory extends Lambda implements Function2 {

    public static final SubscriptionFactory INSTANCE = new SubscriptionFactory();

    SubscriptionFactory() {
        super(2);
    }

    public final SubscriptionGateway create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // If not yet created, resolving MediaDataGateway runs UseCaseFactory, which in turn
        // resolves ApiRepository through RepositoryFactory, so one call here can build the whole
        // chain.
        return new SubscriptionGateway((MediaDataGateway) ($this$single).get(Reflection.getOrCreateKotlinClass(MediaDataGateway.class), null, null));
    }

    @Override
    public Object invoke(Object $this$single, Object it) {
        return create((Scope) $this$single, (ParametersHolder) it);
    }
}
