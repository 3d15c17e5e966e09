/*
 * Models the checkout screen's persistent state: either Idle, optionally carrying an Error, or the
 * Loading singleton. Error does not itself implement ViewState and is only reachable inside Idle.
 * Idle's equality and hash treat a null error as a valid, distinct value, so Idle(null) differs
 * from any Idle that carries an error.
 */
package feature.mvi;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mvi.UiCommand;

public interface ViewState extends UiCommand {
    /**
     * Holds only a string resource id; it is not a state of its own and is only shown through
     * Idle.
     */
    public static final class Error {
        private final int messageStringRes;

        public Error(int messageStringRes) {
            this.messageStringRes = messageStringRes;
        }

        public final int getMessageStringRes() {
            return this.messageStringRes;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            // Two errors match when their resource ids are equal.
            return this.messageStringRes == ((Error) other).messageStringRes;
        }

        public int hashCode() {
            return Integer.valueOf(this.messageStringRes).hashCode();
        }

        public String toString() {
            return "Error(messageStringRes=" + this.messageStringRes + ')';
        }
    }

    /**
     * A null error means idle with nothing to show; this is also the initial state.
     */
    public static final class Idle implements ViewState {
        private final Error error;

        public Idle(Error error) {
            this.error = error;
        }

        public final Error getError() {
            return this.error;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Idle)) {
                return false;
            }
            return Intrinsics.areEqual(this.error, ((Idle) obj).error);
        }

        /**
         * A null error hashes to 0, consistent with equals treating two null errors as equal.
         */
        public int hashCode() {
            Error error = this.error;
            if (error == null) {
                return 0;
            }
            return error.hashCode();
        }

        public String toString() {
            return "Idle(error=" + this.error + ')';
        }

        /**
         * When bit 1 of mask is set, the error argument is replaced by null; for example, mask 1
         * with any error gives Idle(null).
         */
        public Idle(Error error, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : error);
        }
    }

    /**
     * Set while a purchase or its confirmation is in progress.
     */
    public static final class Loading implements ViewState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }
}
