/*
 * Defines the inputs that the checkout view feeds into CheckoutViewModel.handleIntent. Back,
 * Continue, Dismiss and Refresh carry no data and are singletons, which the view model matches by
 * equality. The remaining four carry data, are matched by type, and check that data for null on
 * construction. ViewCreated must come before the intents whose handlers read the stored checkout
 * parameters.
 */
package feature.mvi;

import app.billing2.Product;

import checkout.CheckoutParameters;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import billing.purchase.PurchaseResult;

/**
 * Has no supertype, unlike ViewAction and ViewState.
 */
public interface ViewIntent {
    /**
     * Handled by closing the screen, the same as Dismiss.
     */
    public static final class Back implements ViewIntent {
        public static final Back INSTANCE = new Back();

        private Back() {
        }
    }

    /**
     * Handled by emitting UpdateCheckout with the current tier and variant, so parameters must
     * already be set.
     */
    public static final class Continue implements ViewIntent {
        public static final Continue INSTANCE = new Continue();

        private Continue() {
        }
    }

    /**
     * Handled by closing the screen, the same as Back.
     */
    public static final class Dismiss implements ViewIntent {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
        }
    }

    /**
     * Wraps the billing result. Cancelled leads to retry, Error to a shown message, and Success to
     * confirmation or, without details, to retry.
     */
    public static final class PurchaseMade implements ViewIntent {
        private final PurchaseResult result;

        public PurchaseMade(PurchaseResult result) {
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        public final PurchaseResult getResult() {
            return this.result;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PurchaseMade)) {
                return false;
            }
            // Two intents are equal when their results are equal.
            return Intrinsics.areEqual(this.result, ((PurchaseMade) obj).result);
        }

        public int hashCode() {
            return this.result.hashCode();
        }

        public String toString() {
            return "PurchaseMade(result=" + this.result + ')';
        }
    }

    /**
     * Handled by opening the browser URL; it does not reload the page or change state.
     */
    public static final class Refresh implements ViewIntent {
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
        }
    }

    /**
     * The cookie map is stored into the checkout parameters and later passed along to the
     * subscription sync.
     */
    public static final class RedirectedToPurchase implements ViewIntent {
        private final Map webCookies;

        public RedirectedToPurchase(Map webCookies) {
            Intrinsics.checkNotNullParameter(webCookies, "webCookies");
            this.webCookies = webCookies;
        }

        public final Map getWebCookies() {
            return this.webCookies;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RedirectedToPurchase)) {
                return false;
            }
            // Compares the maps by their entries through Map.equals, not by reference.
            return Intrinsics.areEqual(this.webCookies, ((RedirectedToPurchase) obj).webCookies);
        }

        public int hashCode() {
            return this.webCookies.hashCode();
        }

        public String toString() {
            return "RedirectedToPurchase(webCookies=" + this.webCookies + ')';
        }
    }

    /**
     * The billing period used to pick a variant out of the current tier.
     */
    public static final class SelectedVariantChanged implements ViewIntent {
        private final Product.BillingPeriod selectedVariantType;

        public SelectedVariantChanged(Product.BillingPeriod selectedVariantType) {
            Intrinsics.checkNotNullParameter(selectedVariantType, "selectedVariantType");
            this.selectedVariantType = selectedVariantType;
        }

        public final Product.BillingPeriod getSelectedVariantType() {
            return this.selectedVariantType;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SelectedVariantChanged)) {
                return false;
            }
            // Compares the two periods by reference with ==.
            return this.selectedVariantType == ((SelectedVariantChanged) obj).selectedVariantType;
        }

        public int hashCode() {
            return this.selectedVariantType.hashCode();
        }

        public String toString() {
            return "SelectedVariantChanged(selectedVariantType=" + this.selectedVariantType + ')';
        }
    }

    /**
     * Brings the initial checkout parameters; it must be the first intent the view model receives.
     */
    public static final class ViewCreated implements ViewIntent {
        private final CheckoutParameters parameters;

        public ViewCreated(CheckoutParameters parameters) {
            Intrinsics.checkNotNullParameter(parameters, "parameters");
            this.parameters = parameters;
        }

        public final CheckoutParameters getParameters() {
            return this.parameters;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ViewCreated)) {
                return false;
            }
            return Intrinsics.areEqual(this.parameters, ((ViewCreated) obj).parameters);
        }

        public int hashCode() {
            return this.parameters.hashCode();
        }

        public String toString() {
            return "ViewCreated(parameters=" + this.parameters + ')';
        }
    }
}
