/*
 * Defines the inputs the manage-subscription flow reacts to. One is a finished purchase carrying
 * its PurchaseResult, and the other is a chosen product variant with its tier, cookie data and a
 * sign-up skip flag. Both are value types whose equality and hash cover every field, and every
 * reference field is rejected at construction if null.
 */
package app.subscription.manage;

import billing.purchase.PurchaseResult;

import app.billing2.Product;
import app.billing2.TierModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public interface ManageSubscriptionEvent {
    public static final class PurchaseFinished implements ManageSubscriptionEvent {
        /**
         * Required non-null; equals and hashCode delegate entirely to it.
         */
        private final PurchaseResult purchaseResult;

        public PurchaseFinished(PurchaseResult purchaseResult) {
            Intrinsics.checkNotNullParameter(purchaseResult, "purchaseResult");
            this.purchaseResult = purchaseResult;
        }

        public final PurchaseResult getPurchaseResult() {
            return this.purchaseResult;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PurchaseFinished)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.purchaseResult, ((PurchaseFinished) other).purchaseResult)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.purchaseResult.hashCode();
        }

        public String toString() {
            return "PurchaseFinished(purchaseResult=" + this.purchaseResult + ")";
        }
    }

    public static final class VariantChosen implements ManageSubscriptionEvent {
        /**
         * Stored as passed in, so the map's later contents decide equality and hashing.
         */
        private final Map cookiesData;
        /**
         * Plain flag: two events that differ only in this flag are not equal.
         */
        private final boolean skipToSignUp;
        private final TierModel tierModel;
        private final Product variant;

        /**
         * Arguments come in the order tier, variant, cookies, flag; the three references must be
         * non-null or Kotlin's check throws.
         */
        public VariantChosen(TierModel tierModel, Product variant, Map cookiesData, boolean skipToSignUp) {
            Intrinsics.checkNotNullParameter(tierModel, "tierModel");
            Intrinsics.checkNotNullParameter(variant, "variant");
            Intrinsics.checkNotNullParameter(cookiesData, "cookiesData");
            this.tierModel = tierModel;
            this.variant = variant;
            this.cookiesData = cookiesData;
            this.skipToSignUp = skipToSignUp;
        }

        public final Map<String, String> getCookiesData() {
            return this.cookiesData;
        }

        public final boolean isSkipToSignUp() {
            return this.skipToSignUp;
        }

        public final TierModel getTierModel() {
            return this.tierModel;
        }

        public final Product getVariant() {
            return this.variant;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VariantChosen)) {
                return false;
            }
            VariantChosen variantChosen = (VariantChosen) other;
            if (!Intrinsics.areEqual(this.tierModel, variantChosen.tierModel)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.variant, variantChosen.variant)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cookiesData, variantChosen.cookiesData)) {
                return false;
            }
            if (this.skipToSignUp != variantChosen.skipToSignUp) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Folds the four fields with multiplier 31, and the boolean adds 1231 for true or 1237
            // for false. A tier hash of 1, a variant hash of 2, empty cookies and skip false give
            // ((1·31+2)·31+0)·31+1237 = 32950.
            return (((((this.tierModel.hashCode() * 31) + this.variant.hashCode()) * 31) + this.cookiesData.hashCode()) * 31) + Boolean.hashCode(this.skipToSignUp);
        }

        public String toString() {
            TierModel tierModel = this.tierModel;
            Product product = this.variant;
            Map map = this.cookiesData;

            boolean skipToSignUp = this.skipToSignUp;
            // Includes the full cookie map in the text.
            return "VariantChosen(tierModel=" + tierModel + ", variant=" + product + ", cookiesData=" + map + ", skipToSignUp=" + skipToSignUp + ")";
        }
    }
}
