/*
 * Defines the closed set of user intents for picking a subscription tier, each as a final
 * implementation of SelectIntent. Cancelled carries no data and exists as one shared instance.
 * Initiated wraps the SelectTierParameters that start the flow, JoinClicked carries a tier and a
 * product variant, and TierSelected adds a flag for skipping variant selection. The three
 * data-carrying cases reject null arguments at construction and compare, hash and print by all of
 * their fields.
 */
package subscription.tiers;

import app.billing2.Product;
import app.billing2.SelectTierParameters;
import app.billing2.TierModel;

import kotlin.jvm.internal.Intrinsics;

public interface SelectIntent {

    /**
     * There is no equals override and the constructor is private, so comparison is by identity
     * against INSTANCE.
     */
    public static final class Cancelled implements SelectIntent {
        public static final Cancelled INSTANCE = new Cancelled();

        private Cancelled() {}
    }

    public static final class Initiated implements SelectIntent {
        private final SelectTierParameters parameters;

        public Initiated(SelectTierParameters parameters) {
            // A null argument throws immediately, so a constructed Initiated always holds
            // parameters.
            Intrinsics.checkNotNullParameter(parameters, "parameters");
            this.parameters = parameters;
        }

        public final SelectTierParameters getParameters() {
            return this.parameters;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Initiated)) {
                return false;
            }
            Initiated that = (Initiated) other;
            if (!Intrinsics.areEqual(this.parameters, that.parameters)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.parameters.hashCode();
        }

        public String toString() {
            return "Initiated(parameters=" + this.parameters + ")";
        }
    }

    /**
     * Equality requires both the tier and the variant to be equal. A different variant of the same
     * tier is therefore a different intent.
     */
    public static final class JoinClicked implements SelectIntent {
        private final TierModel tier;
        private final Product variant;

        public JoinClicked(TierModel tier, Product variant) {
            Intrinsics.checkNotNullParameter(tier, "tier");
            Intrinsics.checkNotNullParameter(variant, "variant");
            this.tier = tier;
            this.variant = variant;
        }

        public final TierModel getTier() {
            return this.tier;
        }

        public final Product getVariant() {
            return this.variant;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof JoinClicked)) {
                return false;
            }
            JoinClicked that = (JoinClicked) other;
            if (!Intrinsics.areEqual(this.tier, that.tier)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.variant, that.variant)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The tier hash times 31 plus the variant hash. For example, hashes 1 and 2 give 31 +
            // 2 = 33.
            int i = this.tier.hashCode() * 31;
            return i + this.variant.hashCode();
        }

        public String toString() {
            TierModel tierModel = this.tier;
            Product product = this.variant;
            return "JoinClicked(tier=" + tierModel + ", variant=" + product + ")";
        }
    }

    /**
     * Unlike JoinClicked, this case also carries whether the variant step should be bypassed, and
     * that flag takes part in equality and hashing.
     */
    public static final class TierSelected implements SelectIntent {
        private final TierModel tier;
        private final Product variant;
        private final boolean skipVariantSelection;

        public TierSelected(TierModel tier, Product variant, boolean skipVariantSelection) {
            Intrinsics.checkNotNullParameter(tier, "tier");
            Intrinsics.checkNotNullParameter(variant, "variant");
            this.tier = tier;
            this.variant = variant;
            this.skipVariantSelection = skipVariantSelection;
        }

        public final boolean isSkipVariantSelection() {
            return this.skipVariantSelection;
        }

        public final TierModel getTier() {
            return this.tier;
        }

        public final Product getVariant() {
            return this.variant;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TierSelected)) {
                return false;
            }
            TierSelected that = (TierSelected) other;
            if (!Intrinsics.areEqual(this.tier, that.tier)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.variant, that.variant)) {
                return false;
            }
            if (this.skipVariantSelection != that.skipVariantSelection) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false. For example, tier hash 1,
            // variant hash 2 and true give (31 + 2) * 31 + 1231 = 2254.
            return (((this.tier.hashCode() * 31) + this.variant.hashCode()) * 31) + Boolean.hashCode(this.skipVariantSelection);
        }

        public String toString() {
            TierModel tierModel = this.tier;
            Product product = this.variant;
            boolean booleanValue = this.skipVariantSelection;
            return "TierSelected(tier=" + tierModel + ", variant=" + product + ", skipVariantSelection=" + booleanValue + ")";
        }
    }
}
