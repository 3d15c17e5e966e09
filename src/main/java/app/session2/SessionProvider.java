package app.session2;

import Uc.l_2;
import Uc.m_2;

import app.session.SessionRepository;

import id.Intrinsics;
import id.k_2;

import java.util.Map;

import wd.e_2;

public final class SessionProvider {

    private final SessionRepository repository;

    public static final Companion Companion = new Companion(null);

    public static final int DEFAULT_SIZE;

    private static final l_2 sessionLazy;

    public SessionProvider(SessionRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public static final l_2 getSessionLazy() {
        return sessionLazy;
    }

    /**
     * Cookies go straight to the repository unchanged.
     */
    public final e_2 loadSession(Map cookies) {
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        return repository.getSession(cookies);
    }

    public static final class Companion implements ie.a_2 {
        private Companion() {
        }

        public Companion(k_2 marker) {
            this();
        }

        @Override
        public he.a_2 a() {
            return ie.a_2.a_3.a(this);
        }

        /**
         * Every caller gets whatever sessionLazy.getValue() yields, which comes from the
         * SessionInitializer built once in the static block.
         */
        public final SessionProvider getInstance() {
            return (SessionProvider) getSessionLazy().getValue();
        }
    }

    static {
        // Companion serves as the component, with no qualifier and no parameters.
        sessionLazy = m_2.a(ve.a_2.a.b(), new SessionInitializer(Companion, null, null));
        DEFAULT_SIZE = 8;
    }
}
