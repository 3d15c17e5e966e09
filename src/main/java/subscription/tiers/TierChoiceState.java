/*
 * Defines the effects of the tier choice UI as implementations of TierChoiceState, which extends
 * UiEffect. Closed, Dismissed, Opened and Retried carry no data and each exists as one instance.
 * VariantChosen carries the chosen tier and product, rejects nulls at construction, and compares
 * by both fields.
 */
package subscription.tiers;

import app.billing2.Product;
import app.billing2.TierModel;

import kotlin.jvm.internal.Intrinsics;

import mvi.UiEffect;

public interface TierChoiceState extends UiEffect {

    /**
     * The private constructors leave only the INSTANCE fields, and with no equals override these
     * four cases match by identity.
     */
    public static final class Closed implements TierChoiceState {
        public static final Closed INSTANCE = new Closed();

        private Closed() {}
    }

    public static final class Dismissed implements TierChoiceState {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {}
    }

    public static final class Opened implements TierChoiceState {
        public static final Opened INSTANCE = new Opened();

        private Opened() {}
    }

    public static final class Retried implements TierChoiceState {
        public static final Retried INSTANCE = new Retried();

        private Retried() {}
    }

    /**
     * The field is named tierVariantModel but holds a Product, so callers read it through
     * getTierVariantModel.
     */
    public static final class VariantChosen implements TierChoiceState {
        private final TierModel tier;
        private final Product tierVariantModel;

        public VariantChosen(TierModel tier, Product tierVariantModel) {
            Intrinsics.checkNotNullParameter(tier, "tier");
            Intrinsics.checkNotNullParameter(tierVariantModel, "tierVariantModel");
            this.tier = tier;
            this.tierVariantModel = tierVariantModel;
        }

        public final TierModel getTier() {
            return this.tier;
        }

        public final Product getTierVariantModel() {
            return this.tierVariantModel;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VariantChosen)) {
                return false;
            }
            VariantChosen that = (VariantChosen) other;
            if (!Intrinsics.areEqual(this.tier, that.tier)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tierVariantModel, that.tierVariantModel)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int i = this.tier.hashCode() * 31;
            // The tier hash times 31 plus the product hash, matching the two fields compared in
            // equals.
            return i + this.tierVariantModel.hashCode();
        }

        public String toString() {
            TierModel tierModel = this.tier;
            Product product = this.tierVariantModel;
            return "VariantChosen(tier=" + tierModel + ", tierVariantModel=" + product + ")";
        }
    }
}
