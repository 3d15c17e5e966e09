/*
 * Purchase failures as a closed set of DomainError subtypes. There are singletons for an existing
 * subscription, connection loss, a null purchase list despite an OK status, and user cancellation.
 * PurchaseListHasIncorrectSize and Unhandled carry values. The private constructor passes mask 3,
 * leaving message and cause null. Unlike BillingError.Unhandled, this Unhandled exposes its
 * response code and debug message through getters.
 */
package com.ixlator.wla.sharedlibrary.inapppurchases.domain.model;

import com.ixlator.wla.sharedlibrary.core.domain.model.DomainError;

import kotlin.jvm.internal.Intrinsics;

public abstract class PurchaseError extends DomainError {
    public static final class AlreadySubscribed extends PurchaseError {
        public static final AlreadySubscribed INSTANCE = new AlreadySubscribed();

        private AlreadySubscribed() {}
    }

    public static final class ConnectionError extends PurchaseError {
        public static final ConnectionError INSTANCE = new ConnectionError();

        private ConnectionError() {}
    }

    public static final class PurchaseListHasIncorrectSize extends PurchaseError {
        /**
         * Only this count takes part in equality, and the hash is the count itself, for example 2
         * for a list of two.
         */
        private final int actualSize;

        public PurchaseListHasIncorrectSize(final int actualSize) {
            this.actualSize = actualSize;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PurchaseListHasIncorrectSize)) return false;
            
            PurchaseListHasIncorrectSize otherInstance = (PurchaseListHasIncorrectSize) other;
            
            return actualSize == otherInstance.actualSize;
        }

        @Override
        public int hashCode() {
            return actualSize;
        }

        @Override
        public String toString() {
            return "PurchaseListHasIncorrectSize(actualSize=" + actualSize + ")";
        }
    }

    public static final class PurchaseListIsNullDespiteStatusOK extends PurchaseError {
        public static final PurchaseListIsNullDespiteStatusOK INSTANCE =
            new PurchaseListIsNullDespiteStatusOK();

        private PurchaseListIsNullDespiteStatusOK() {}
    }

    public static final class Unhandled extends PurchaseError {
        private final int responseCode;
        private final String debugMessage;

        public Unhandled(
            final int responseCode,
            final String debugMessage
        ) {
            // The null check reports the parameter as billingResultDebugMessage, matching the
            // getter and toString label.
            Intrinsics.checkNotNullParameter(debugMessage, "billingResultDebugMessage");

            this.responseCode = responseCode;
            this.debugMessage = debugMessage;
        }

        public final String getBillingResultDebugMessage() {
            return debugMessage;
        }

        public final int getBillingResultResponseCode() {
            return responseCode;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Unhandled)) return false;
            
            Unhandled otherInstance = (Unhandled) other;

            if (responseCode != otherInstance.responseCode) return false;
            if (!Intrinsics.areEqual(debugMessage, otherInstance.debugMessage)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Same 31-based mix as BillingError.Unhandled; code 1 and message "b" (hash 98) give
            // 1*31+98 = 129.
            int result = responseCode;
            result *= 31;
            result += debugMessage.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Unhandled(" +
                "billingResultResponseCode=" + responseCode + ", " +
                "billingResultDebugMessage=" + debugMessage +
            ")";
        }
    }

    public static final class UserCancelled extends PurchaseError {
        public static final UserCancelled INSTANCE = new UserCancelled();

        private UserCancelled() {}
    }

    /**
     * Private, so the nested classes above are the only subtypes.
     */
    private PurchaseError() {
        super(null, null, 3, null);
    }
}
