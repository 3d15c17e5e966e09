/*
 * Defines the one-off effects that CheckoutViewModel sends to its view through sendEffect.
 * CloseScreen and RetryScreen carry no data and are singletons with private constructors, so one
 * reference covers every use. The others are immutable value classes that check their object
 * fields for null and build equals, hashCode and toString from all of their fields, so two effects
 * with the same data compare equal.
 */
package feature.mvi;

import app.billing2.Product;
import app.billing2.TierModel;

import kotlin.jvm.internal.Intrinsics;

import mvi.UiEffect;

/**
 * Extends UiEffect, the effect marker type from the mvi package.
 */
public interface ViewAction extends UiEffect {
    /**
     * Emitted for both the Back and the Dismiss intents.
     */
    public static final class CloseScreen implements ViewAction {
        public static final CloseScreen INSTANCE = new CloseScreen();

        private CloseScreen() {
        }
    }

    /**
     * Emitted once per ViewCreated. It carries the page URL built from the selected variant's id,
     * together with the tier and that variant.
     */
    public static final class LoadPage implements ViewAction {
        private final String url;
        private final TierModel tier;
        private final Product selectedVariant;

        /**
         * None of the three values may be null, which lets hashCode call them without null checks.
         */
        public LoadPage(String url, TierModel tier, Product selectedVariant) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(tier, "tier");
            Intrinsics.checkNotNullParameter(selectedVariant, "selectedVariant");
            this.url = url;
            this.tier = tier;
            this.selectedVariant = selectedVariant;
        }

        public final String getUrl() {
            return this.url;
        }

        public final TierModel getTier() {
            return this.tier;
        }

        public final Product getSelectedVariant() {
            return this.selectedVariant;
        }

        /**
         * Equal only when url, tier and selected variant all match, and only against another
         * LoadPage.
         */
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LoadPage)) return false;

            LoadPage loadPage = (LoadPage) other;

            if (!Intrinsics.areEqual(this.url, loadPage.url)) return false;
            if (!Intrinsics.areEqual(this.tier, loadPage.tier)) return false;
            return Intrinsics.areEqual(this.selectedVariant, loadPage.selectedVariant);
        }

        /**
         * Mixes the fields with factor 31: (url hash × 31 + tier hash) × 31 + variant hash. For
         * example, hashes 1, 2 and 3 give (1×31+2)×31+3 = 1026.
         */
        public int hashCode() {
            int result = this.url.hashCode();
            result = 31 * result + this.tier.hashCode();
            return 31 * result + this.selectedVariant.hashCode();
        }

        public String toString() {
            return "LoadPage(url=" + this.url + ", tier=" + this.tier + ", selectedVariant=" + this.selectedVariant + ')';
        }
    }

    /**
     * Emitted for the Refresh intent with the URL from WebPages.browserUrl.
     */
    public static final class NavigateToBrowser implements ViewAction {
        private final String url;

        public NavigateToBrowser(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        public final String getUrl() {
            return this.url;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToBrowser)) {
                return false;
            }
            return Intrinsics.areEqual(this.url, ((NavigateToBrowser) obj).url);
        }

        public int hashCode() {
            return this.url.hashCode();
        }

        public String toString() {
            return "NavigateToBrowser(url=" + this.url + ')';
        }
    }

    /**
     * Emitted after a cancelled purchase, after a success that has no purchase details, and after
     * confirmation succeeds.
     */
    public static final class RetryScreen implements ViewAction {
        public static final RetryScreen INSTANCE = new RetryScreen();

        private RetryScreen() {
        }
    }

    /**
     * Asks the view to start a billing purchase for the selected variant's SKU after a web
     * redirect.
     */
    public static final class Purchase implements ViewAction {
        private final String sku;

        public Purchase(String sku) {
            Intrinsics.checkNotNullParameter(sku, "sku");
            this.sku = sku;
        }

        public final String getSku() {
            return this.sku;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Purchase)) {
                return false;
            }
            return Intrinsics.areEqual(this.sku, ((Purchase) obj).sku);
        }

        public int hashCode() {
            return this.sku.hashCode();
        }

        public String toString() {
            return "Purchase(sku=" + this.sku + ')';
        }
    }

    /**
     * Emitted for the Continue intent with the tier and variant that are current at that moment.
     */
    public static final class UpdateCheckout implements ViewAction {
        private final TierModel tier;
        private final Product selectedVariant;

        public UpdateCheckout(TierModel tier, Product selectedVariant) {
            Intrinsics.checkNotNullParameter(tier, "tier");
            Intrinsics.checkNotNullParameter(selectedVariant, "selectedVariant");
            this.tier = tier;
            this.selectedVariant = selectedVariant;
        }

        public final TierModel getTier() {
            return this.tier;
        }

        public final Product getSelectedVariant() {
            return this.selectedVariant;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UpdateCheckout)) return false;

            UpdateCheckout updateCheckout = (UpdateCheckout) other;

            if (!Intrinsics.areEqual(this.tier, updateCheckout.tier)) return false;
            return Intrinsics.areEqual(this.selectedVariant, updateCheckout.selectedVariant);
        }

        /**
         * Same factor-31 mixing as LoadPage, over two fields: tier hash × 31 + variant hash.
         */
        public int hashCode() {
            int result = this.tier.hashCode();
            return 31 * result + this.selectedVariant.hashCode();
        }

        public String toString() {
            return "UpdateCheckout(tier=" + this.tier + ", selectedVariant=" + this.selectedVariant + ')';
        }
    }

    /**
     * Carries the string resource id taken from a PurchaseResult.Error.
     */
    public static final class ShowError implements ViewAction {
        private final int messageStringRes;

        public ShowError(int messageStringRes) {
            this.messageStringRes = messageStringRes;
        }

        public final int getMessageStringRes() {
            return this.messageStringRes;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowError)) {
                return false;
            }
            return this.messageStringRes == ((ShowError) other).messageStringRes;
        }

        public int hashCode() {
            // Boxing gives Integer.hashCode, which is the int value itself, so an id of 5 hashes
            // to 5.
            return Integer.valueOf(this.messageStringRes).hashCode();
        }

        public String toString() {
            return "ShowError(messageStringRes=" + this.messageStringRes + ')';
        }
    }
}
