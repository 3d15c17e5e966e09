/*
 * Network failures modeled as DomainError subtypes: two singleton cases, plus Unhandled, which
 * wraps another throwable. The private constructor passes mask 3, so message and cause are always
 * null. The wrapped throwable lives only in its own field, not as the cause.
 */
package com.ixlator.wla.sharedlibrary.core.domain.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * General errors for network communication.
 *
 */
public abstract class DomainNetworkError extends DomainError {
    private DomainNetworkError() {
        super(null, null, 3, null);
    }

    /**
     * Singletons keep Throwable's identity-based equality.
     */
    public static final class Connection extends DomainNetworkError {
        public static final Connection INSTANCE = new Connection();

        private Connection() {}
    }

    public static final class ServerError extends DomainNetworkError {
        public static final ServerError INSTANCE = new ServerError();

        private ServerError() {}
    }

    public static final class Unhandled extends DomainNetworkError {
        private final Throwable throwable;

        public Unhandled(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Unhandled)) return false;
            
            Unhandled otherUnhandled = (Unhandled) other;
            
            // Equality and hash defer to the wrapped throwable. Throwable compares by identity
            // unless a subclass overrides equals, so two Unhandled values usually match only when
            // they wrap the same object.
            if (!Intrinsics.areEqual(throwable, otherUnhandled.throwable)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return throwable.hashCode();
        }

        @Override
        public String toString() {
            return "Unhandled(throwable=" + throwable + ")";
        }
    }
}
