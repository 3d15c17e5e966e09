/*
 * Koin factory for MediaDataGateway: invoke casts the scope and parameter holder and calls create,
 * which wraps the ApiRepository taken from the scope.
 */
package di2;

import app.media.api.MediaDataGateway;
import app.repository.ApiRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class UseCaseFactory extends Lambda implements Function2 {

    public static final UseCaseFactory INSTANCE = new UseCaseFactory();

    UseCaseFactory() {
        super(2);
    }

    public final MediaDataGateway create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The repository comes from the root-scope singleton, so this gateway shares the same
        // ApiRepository instance as any other consumer resolving it by type.
        return new MediaDataGateway((ApiRepository) ($this$single).get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null));
    }

    @Override
    public Object invoke(Object $this$single, Object it) {
        return create((Scope) $this$single, (ParametersHolder) it);
    }
}
