/*
 * Loads session data from a repository for a cookie map and returns the repository's Flow. A
 * shared instance is reached through Companion.getInstance, which reads a lazy built in the static
 * initializer. On first access, the lazy runs a SessionInitializer that asks Koin's root scope for
 * a SessionProvider. Koin must therefore be started, with a SessionProvider definition, before
 * that first call.
 */
package app.session2;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.session.SessionRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

public final class SessionProvider {

    private final SessionRepository repository;

    public static final Companion Companion = new Companion(null);

    public static final int DEFAULT_SIZE;

    private static final Lazy sessionLazy;

    public SessionProvider(SessionRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public static final Lazy getSessionLazy() {
        return sessionLazy;
    }

    public final Flow loadSession(Map cookies) {
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        return repository.getSession(cookies);
    }

    public static final class Companion implements KoinComponent {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public Koin getKoin() {
            return KoinComponent.DefaultImpls.getKoin(this);
        }

        public final SessionProvider getInstance() {
            return (SessionProvider) getSessionLazy().getValue();
        }
    }

    static {
        // Uses Koin's default lazy mode and no qualifier or parameters. The Companion serves as
        // the KoinComponent that supplies the container.
        sessionLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new SessionInitializer(Companion, null, null));
        DEFAULT_SIZE = 8;
    }
}
