/*
 * Koin factory for ApiRepository: invoke casts its two arguments and forwards them to create,
 * which builds a new repository around the ApiClient fetched from the scope.
 */
package di2;

import app.auth.ApiClient;
import app.repository.ApiRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class RepositoryFactory extends Lambda implements Function2 {

    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    RepositoryFactory() {
        super(2);
    }

    public final ApiRepository create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // The ApiClient is looked up by type with no qualifier or parameters, so it has to be
        // registered in a module loaded alongside this one.
        return new ApiRepository((ApiClient) $this$single.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null));
    }

    @Override
    public Object invoke(Object $this$single, Object it) {
        return create((Scope) $this$single, (ParametersHolder) it);
    }
}
