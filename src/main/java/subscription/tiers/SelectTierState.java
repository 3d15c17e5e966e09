/*
 * Immutable UI state for tier selection. It records which screen is showing (either the tier list
 * or one tier's variants), the UnlockTiers on offer, an optional current plan id, and a loading
 * flag. A single default state is built in the static initializer and returned by
 * Factory.getDefault. The mask constructor fills in the optional plan id and loading flag for that
 * initializer. SelectState is a nested interface with the two screen cases, each compared by
 * value.
 */
package subscription.tiers;

import app.billing2.Product;
import app.billing2.TierModel;
import app.billing2.UnlockTiers;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mvi.UiCommand;

public final class SelectTierState implements UiCommand {
    /**
     * Built once during class initialization and shared by every getDefault caller.
     */
    private static final SelectTierState DEFAULT_STATE;
    public static final FactoryCompanion Factory;
    public static final int $stable = 8;
    private final String currentPlanId;
    private final boolean loading;
    private final SelectState selectState;
    private final UnlockTiers tiers;

    /**
     * Bit 4 of i replaces str with null, and bit 8 replaces z with false. In the static
     * initializer i = 4, so currentPlanId becomes null while loading keeps the passed true.
     */
    public /* synthetic */ SelectTierState(SelectState selectState, UnlockTiers unlockTiers, String str, boolean z, int i, DefaultConstructorMarker marker) {
        this(selectState, unlockTiers, (i & 4) != 0 ? null : str, (i & 8) != 0 ? false : z);
    }

    static {
        FactoryCompanion factoryCompanion = new FactoryCompanion((DefaultConstructorMarker) null);
        Factory = factoryCompanion;
        // The default state is a tier list outside unlock-content mode, with an empty AllTiers
        // list, no plan id and loading set to true. The screen therefore starts out loading.
        DEFAULT_STATE = new SelectTierState(new SelectState.TiersList(false), new UnlockTiers.AllTiers(CollectionsKt.emptyList()), (String) null, true, 4, (DefaultConstructorMarker) null);
    }

    /**
     * Only currentPlanId may be null; a null selectState or tiers throws at once.
     */
    public SelectTierState(SelectState selectState, UnlockTiers tiers, String currentPlanId, boolean loading) {
        Intrinsics.checkNotNullParameter(selectState, "selectState");
        Intrinsics.checkNotNullParameter(tiers, "tiers");
        this.selectState = selectState;
        this.tiers = tiers;
        this.currentPlanId = currentPlanId;
        this.loading = loading;
    }

    public final String getCurrentPlanId() {
        return this.currentPlanId;
    }

    public final SelectState getSelectState() {
        return this.selectState;
    }

    public final UnlockTiers getTiers() {
        return this.tiers;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectTierState)) {
            return false;
        }
        SelectTierState that = (SelectTierState) other;
        if (!Intrinsics.areEqual(this.selectState, that.selectState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tiers, that.tiers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentPlanId, that.currentPlanId)) {
            return false;
        }
        if (this.loading != that.loading) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = this.selectState.hashCode() * 31;
        // A null currentPlanId adds 0 at its position, so states without a plan id still hash
        // consistently with equals.
        int hashCode = ((i + this.tiers.hashCode()) * 31) + (this.currentPlanId == null ? 0 : this.currentPlanId.hashCode());
        return (hashCode * 31) + Boolean.hashCode(this.loading);
    }

    public String toString() {
        SelectState state = this.selectState;
        UnlockTiers unlockTiers = this.tiers;
        String str = this.currentPlanId;
        return "SelectTierState(selectState=" + state + ", tiers=" + unlockTiers + ", currentPlanId=" + str + ", isLoading=" + this.loading + ")";
    }

    public static final class FactoryCompanion {
        private FactoryCompanion() {
        }

        /**
         * Every call returns the same shared instance.
         */
        public final SelectTierState getDefault() {
            return SelectTierState.DEFAULT_STATE;
        }

        public /* synthetic */ FactoryCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface SelectState {

        /**
         * This case is chosen once a tier is picked. Both the tier and the variant are required
         * and take part in equality.
         */
        public final class TierVariantsList implements SelectState {
            private final TierModel selectedTier;
            private final Product selectedVariant;

            public TierVariantsList(TierModel selectedTier, Product selectedVariant) {
                Intrinsics.checkNotNullParameter(selectedTier, "selectedTier");
                Intrinsics.checkNotNullParameter(selectedVariant, "selectedVariant");
                this.selectedTier = selectedTier;
                this.selectedVariant = selectedVariant;
            }

            public final TierModel getSelectedTier() {
                return this.selectedTier;
            }

            public final Product getSelectedVariant() {
                return this.selectedVariant;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof TierVariantsList)) {
                    return false;
                }
                TierVariantsList that = (TierVariantsList) other;
                if (!Intrinsics.areEqual(this.selectedTier, that.selectedTier)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.selectedVariant, that.selectedVariant)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return (this.selectedTier.hashCode() * 31) + this.selectedVariant.hashCode();
            }

            public String toString() {
                TierModel tierModel = this.selectedTier;
                Product product = this.selectedVariant;
                return "TierVariantsList(selectedTier=" + tierModel + ", selectedVariant=" + product + ")";
            }
        }

        /**
         * This case holds only the unlock-content flag, so any two instances with the same flag
         * are equal.
         */
        public final class TiersList implements SelectState {
            private final boolean isUnlockContentMode;

            public TiersList(boolean isUnlockContentMode) {
                this.isUnlockContentMode = isUnlockContentMode;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof TiersList)) {
                    return false;
                }
                return this.isUnlockContentMode == ((TiersList) other).isUnlockContentMode;
            }

            public int hashCode() {
                return Boolean.hashCode(this.isUnlockContentMode);
            }

            public String toString() {
                return "TiersList(isUnlockContentMode=" + this.isUnlockContentMode + ")";
            }
        }
    }
}
