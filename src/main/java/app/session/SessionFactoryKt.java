/*
 * Turns an e_2.a_2 into a j_2 by passing it through a_2.c and then a_2.b, and exposes a session
 * config built on that path.
 */
package app.session;

import Nd.e_2;
import Nd.x_2;

import Z2.j_2;
import Z2.n_2;

import callbackbridge.a_2;

public abstract class SessionFactoryKt {
    private static final j_2 createDefaultSession() {
        return createSession(new x_2());
    }

    public static final j_2 createSession(e_2.a_2 local) {
        return a_2.b(a_2.c(local));
    }

    public static final n_2.a_2 createSessionConfig() {
        // The lambda defers the work, so each call of it builds a session from a fresh x_2 rather
        // than sharing one.
        return new n_2.a_2(() -> createDefaultSession(), null, null, 6, null);
    }
}
