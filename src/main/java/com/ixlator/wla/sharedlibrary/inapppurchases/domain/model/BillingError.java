/*
 * Billing failures as a closed set of DomainError subtypes. There are singletons for unsupported
 * billing and connection loss, cases carrying one or several rejected SKUs, and Unhandled carrying
 * a response code and debug message. The private constructor passes mask 3, so message and cause
 * are null, and each detail is reachable only through the subclass fields, equality and toString.
 * Value cases compare by their fields; singletons compare by identity.
 */
package com.ixlator.wla.sharedlibrary.inapppurchases.domain.model;

import com.ixlator.wla.sharedlibrary.core.domain.model.DomainError;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class BillingError extends DomainError {
    public static final class BillingNotSupported extends BillingError {
        public static final BillingNotSupported INSTANCE = new BillingNotSupported();

        private BillingNotSupported() {}
    }

    public static final class ConnectionError extends BillingError {
        public static final ConnectionError INSTANCE = new ConnectionError();

        private ConnectionError() {}
    }

    public static final class IncorrectSkuProvided extends BillingError {
        /**
         * Must be non-null; equality, hash and text all come from this string.
         */
        private final String sku;

        public IncorrectSkuProvided(String sku) {
            Intrinsics.checkNotNullParameter(sku, "sku");
            this.sku = sku;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof IncorrectSkuProvided)) return false;
            
            IncorrectSkuProvided otherInstance = (IncorrectSkuProvided) other;
            
            if (!Intrinsics.areEqual(sku, otherInstance.sku)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return sku.hashCode();
        }

        @Override
        public String toString() {
            return "IncorrectSkuProvided(sku=" + sku + ")";
        }
    }

    public static final class IncorrectSkusProvided extends BillingError {
        /**
         * Stored as passed, so later changes to the caller's list change this error's equality and
         * hash. List.equals compares elements one by one, in order.
         */
        private final List skus;

        public IncorrectSkusProvided(List list) {
            Intrinsics.checkNotNullParameter(list, "skus");
            this.skus = list;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof IncorrectSkusProvided)) return false;
            
            IncorrectSkusProvided otherInstance = (IncorrectSkusProvided) other;
            
            if (!Intrinsics.areEqual(skus, otherInstance.skus)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return skus.hashCode();
        }

        @Override
        public String toString() {
            return "IncorrectSkusProvided(skus=" + skus + ")";
        }
    }

    public static final class Unhandled extends BillingError {
        /**
         * Neither field has a getter here; they surface only through equals, hashCode and
         * toString.
         */
        private final int responseCode;
        private final String debugMessage;

        public Unhandled(
            final int responseCode,
            final String debugMessage
        ) {
            // The null check reports the parameter as billingResultDebugMessage, the same label
            // toString uses.
            Intrinsics.checkNotNullParameter(debugMessage, "billingResultDebugMessage");

            this.responseCode = responseCode;
            this.debugMessage = debugMessage;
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
            // Example: responseCode 7 and debugMessage "a" (hash 97) give 7*31+97 = 314.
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

    /**
     * Private, so only the nested classes above can extend BillingError.
     */
    private BillingError() {
        super(null, null, 3, null);
    }
}
