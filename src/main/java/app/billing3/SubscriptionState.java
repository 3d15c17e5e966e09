/*
 * Models a subscription as one of four states: three stateless singletons (Inactive, Expired and
 * Loading) and Active, which carries the payment provider and Tier of the subscription. Singleton
 * states are compared by identity through INSTANCE. Active is a value type whose equals and
 * hashCode cover both of its fields, so two separately built Active states with the same provider
 * and tier are equal.
 */
package app.billing3;

import kotlin.jvm.internal.Intrinsics;

public interface SubscriptionState {
    final public static class Inactive implements app.billing3.SubscriptionState {

        final public static app.billing3.SubscriptionState.Inactive INSTANCE = new app.billing3.SubscriptionState.Inactive();

        private Inactive() {
        }
    }

    final public static class Expired implements app.billing3.SubscriptionState {

        final public static app.billing3.SubscriptionState.Expired INSTANCE = new app.billing3.SubscriptionState.Expired();

        private Expired() {
        }
    }

    final public static class Loading implements app.billing3.SubscriptionState {

        final public static app.billing3.SubscriptionState.Loading INSTANCE = new app.billing3.SubscriptionState.Loading();

        private Loading() {
        }
    }

    final public static class Active implements app.billing3.SubscriptionState {
        final private app.billing3.PaymentProvider  paymentProvider;
        final private app.billing3.Tier  tier;

        public Active(
            app.billing3.PaymentProvider paymentProvider,
            app.billing3.Tier tier
        ) {
            // Null arguments fail here, so every Active holds a non-null provider and tier;
            // hashCode relies on this when it dereferences both fields without checks.
            Intrinsics.checkNotNullParameter(paymentProvider, "paymentProvider");
            Intrinsics.checkNotNullParameter(tier, "tier");
            this.paymentProvider = paymentProvider;
            this.tier = tier;
        }

        public final app.billing3.PaymentProvider getPaymentProvider() {
            return this.paymentProvider;
        }

        public final app.billing3.Tier getTier() {
            return this.tier;
        }

        public String toString() {
            return "Active(" +
            "paymentProvider=" + this.paymentProvider + ", " +
            "tier=" + this.tier + ")";
        }

        public int hashCode() {
            int result = this.paymentProvider.hashCode();
            // Gives provider.hashCode() * 31 + tier.hashCode() in wrapping int arithmetic,
            // matching the two fields that equals compares.
            result = result * 31 + this.tier.hashCode();
            return result;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof app.billing3.SubscriptionState.Active)) return false;
            app.billing3.SubscriptionState.Active __other = (app.billing3.SubscriptionState.Active) other;
            // Reference comparison is enough because each PaymentProvider constant is a single
            // enum instance.
            if (this.paymentProvider != __other.paymentProvider) return false;
            if (!Intrinsics.areEqual(this.tier, __other.tier)) return false;
            return true;
        }
    }
}
