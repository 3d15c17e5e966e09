/*
 * Defines the closed set of one-shot effects the manage-subscription screen can emit as UiEffects.
 * They cover closing with an optional result, sending the user to sign-up with a tier, product and
 * cookies, starting a purchase or plan-change flow for a SKU, and showing errors or terms. They
 * also cover restoring purchases, reloading tiers and continuing without buying. Variants that
 * carry data compare by value, while those without data are singletons reached through INSTANCE,
 * whose private constructors make reference equality enough.
 */
package app.subscription.manage;

import app.billing2.MessageState;
import app.billing2.Product;
import app.billing2.TierModel;

import kotlin.jvm.internal.Intrinsics;

import mvi.UiEffect;

import java.util.Map;

public interface ManageSubscriptionAction extends UiEffect {
    public static final class CloseScreen implements ManageSubscriptionAction {
        /**
         * May be null; equals and hashCode handle that case, and a null result hashes to 0.
         */
        private final MessageState result;

        public CloseScreen(MessageState result) {
            this.result = result;
        }

        public final MessageState getResult() {
            return this.result;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CloseScreen)) {
                return false;
            }
            // Intrinsics.areEqual is null-safe, so two CloseScreen effects that both hold null are
            // equal.
            if (!Intrinsics.areEqual(this.result, ((CloseScreen) other).result)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            MessageState messageState = this.result;
            return messageState == null ? 0 : messageState.hashCode();
        }

        public String toString() {
            return "CloseScreen(result=" + this.result + ")";
        }
    }

    public static final class RedirectToSignUpProcess implements ManageSubscriptionAction {
        private final Product selectedVariant;
        private final TierModel tier;
        /**
         * Kept as the very map given to the constructor, so later changes by the caller alter
         * equals, hashCode and what the getter returns.
         */
        private final Map webCookies;

        /**
         * All three arguments must be non-null; Kotlin's parameter check throws before any field
         * is set.
         */
        public RedirectToSignUpProcess(TierModel tier, Product selectedVariant, Map webCookies) {
            Intrinsics.checkNotNullParameter(tier, "tier");
            Intrinsics.checkNotNullParameter(selectedVariant, "selectedVariant");
            Intrinsics.checkNotNullParameter(webCookies, "webCookies");
            this.tier = tier;
            this.selectedVariant = selectedVariant;
            this.webCookies = webCookies;
        }

        public final Product getSelectedVariant() {
            return this.selectedVariant;
        }

        public final TierModel getTier() {
            return this.tier;
        }

        public final Map<String, String> getWebCookies() {
            return this.webCookies;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RedirectToSignUpProcess)) {
                return false;
            }
            RedirectToSignUpProcess redirectToSignUpProcess = (RedirectToSignUpProcess) other;
            if (!Intrinsics.areEqual(this.tier, redirectToSignUpProcess.tier)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.selectedVariant, redirectToSignUpProcess.selectedVariant)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.webCookies, redirectToSignUpProcess.webCookies)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Combines the fields in declaration order with multiplier 31: a tier hash of 1, a
            // variant hash of 2 and an empty cookie map give (1·31+2)·31+0 = 1023.
            return (((this.tier.hashCode() * 31) + this.selectedVariant.hashCode()) * 31) + this.webCookies.hashCode();
        }

        /**
         * Prints the cookie map in full, so its entries appear in any string built from this
         * effect.
         */
        public String toString() {
            TierModel tierModel = this.tier;
            Product product = this.selectedVariant;
            Map map = this.webCookies;
            return "RedirectToSignUpProcess(tier=" + tierModel + ", selectedVariant=" + product + ", webCookies=" + map + ")";
        }
    }

    public static final class ContinueWithoutPurchase implements ManageSubscriptionAction {
        /**
         * The only instance. The class adds no equals, so comparison is by reference, which the
         * private constructor keeps correct.
         */
        public static final ContinueWithoutPurchase INSTANCE = new ContinueWithoutPurchase();

        private ContinueWithoutPurchase() {
        }
    }

    public static final class RestorePurchases implements ManageSubscriptionAction {
        /**
         * Single shared instance, compared by reference.
         */
        public static final RestorePurchases INSTANCE = new RestorePurchases();

        private RestorePurchases() {
        }
    }

    public static final class ShowPurchaseError implements ManageSubscriptionAction {
        /**
         * Stored as a raw int and compared numerically; this code attaches no meaning to
         * particular values.
         */
        private final int error;

        public ShowPurchaseError(int error) {
            this.error = error;
        }

        public final int getError() {
            return this.error;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowPurchaseError)) {
                return false;
            }
            if (this.error != ((ShowPurchaseError) other).error) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The error value itself serves as the hash, so error 3 hashes to 3.
            return this.error;
        }

        public String toString() {
            return "ShowPurchaseError(error=" + this.error + ")";
        }
    }

    public static final class ShowTerms implements ManageSubscriptionAction {
        /**
         * Single shared instance, compared by reference like the other data-free actions.
         */
        public static final ShowTerms INSTANCE = new ShowTerms();

        private ShowTerms() {
        }
    }

    public static final class StartSubscriptionChangeFlow implements ManageSubscriptionAction {
        /**
         * Must be non-null; equality and the hash depend only on this SKU.
         */
        private final String sku;

        public StartSubscriptionChangeFlow(String sku) {
            Intrinsics.checkNotNullParameter(sku, "sku");
            this.sku = sku;
        }

        public final String getSku() {
            return this.sku;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Checking the exact class means a change flow never equals a purchase flow for the
            // same SKU, even though their hashes match.
            if (!(other instanceof StartSubscriptionChangeFlow)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sku, ((StartSubscriptionChangeFlow) other).sku)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.sku.hashCode();
        }

        public String toString() {
            return "StartSubscriptionChangeFlow(sku=" + this.sku + ")";
        }
    }

    public static final class StartSubscriptionPurchaseFlow implements ManageSubscriptionAction {
        /**
         * Same shape as StartSubscriptionChangeFlow; only the class tells the two apart.
         */
        private final String sku;

        public StartSubscriptionPurchaseFlow(String sku) {
            Intrinsics.checkNotNullParameter(sku, "sku");
            this.sku = sku;
        }

        public final String getSku() {
            return this.sku;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StartSubscriptionPurchaseFlow)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sku, ((StartSubscriptionPurchaseFlow) other).sku)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.sku.hashCode();
        }

        public String toString() {
            return "StartSubscriptionPurchaseFlow(sku=" + this.sku + ")";
        }
    }

    /**
     * The purchase is tied to another account.
     */
    public static final class ShowAlreadyTiedError implements ManageSubscriptionAction {
        /**
         * Single shared instance that carries no account details.
         */
        public static final ShowAlreadyTiedError INSTANCE = new ShowAlreadyTiedError();

        private ShowAlreadyTiedError() {
        }
    }

    public static final class ReloadTiers implements ManageSubscriptionAction {
        /**
         * Single shared instance, compared by reference.
         */
        public static final ReloadTiers INSTANCE = new ReloadTiers();

        private ReloadTiers() {
        }
    }
}
