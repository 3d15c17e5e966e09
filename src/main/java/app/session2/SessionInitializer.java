/*
 * Looks up a SessionProvider in the root scope of the component's Koin container each time invoke
 * runs, passing the stored qualifier and parameters. SessionProvider wraps one of these in a lazy,
 * so there the lookup happens once, on first access.
 */
package app.session2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final class SessionInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    final KoinComponent component;
    final Qualifier qualifier;
    final kotlin.jvm.functions.Function0 parameters;

    public SessionInitializer(KoinComponent component, Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SessionProvider.class), qualifier, parameters);
    }
}
