package app.session2;

import id.Lambda;
import id.O_2;

public final class SessionInitializer extends Lambda implements hd.a_2 {
    final ie.a_2 component;
    final pe.a_2 qualifier;
    final hd.a_2 parameters;

    public SessionInitializer(ie.a_2 component, pe.a_2 qualifier, hd.a_2 parameters) {
        // Arity 0: this function takes no arguments.
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object d() {
        // Looks up SessionProvider by class through the component, using the stored qualifier and
        // parameters. SessionProvider passes null for both.
        return component.a().d().b().c(O_2.b(SessionProvider.class), qualifier, parameters);
    }
}
