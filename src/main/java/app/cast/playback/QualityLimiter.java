package app.cast.playback;

import W7.G_2;
import W7.J_2;

import app.core.ConnectionStateHelper;

import id.t_2;

public final class QualityLimiter {
    public static final Companion INSTANCE = new Companion(null);
    public static final int STABILITY = 8;
    private final ConnectionStateHelper connectionStateHelper;

    public QualityLimiter(ConnectionStateHelper connectionStateHelper) {
        t_2.h(connectionStateHelper, "connectionStateHelper");
        this.connectionStateHelper = connectionStateHelper;
    }

    // While the connection state is true, the parameters are limited to a maximum video size of 480
    public final void applyLimit(J_2 trackSelector, G_2 current) {
        // With no parameters nothing is applied, and the selector keeps whatever it had.
        if (current == null) {
            return;
        }
        if (!((Boolean) this.connectionStateHelper.getLowQualityState().getValue()).booleanValue()) {
            if (trackSelector != null) {
                // When the low-quality state is false, current is reapplied unchanged, which lifts
                // an earlier 480 limit.
                trackSelector.m(current);
                return;
            }
            return;
        }
        // Only the 480 bound takes effect, because the other bound is Integer.MAX_VALUE.
        G_2 params = current.B().I(Integer.MAX_VALUE, 480).B();
        t_2.g(params, "build(...)");
        if (trackSelector != null) {
            trackSelector.m(params);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(id.k_2 marker) {
            this();
        }
    }
}
