/*
 * Carries the sign-up checkout's inputs, the site cookies, the tier and the chosen variant, so
 * they can be written to a Parcel. The fields are set once in the constructor, which rejects
 * nulls. equals, hashCode and toString cover all three fields. writeToParcel and
 * CheckoutParametersCreator must keep the same order: cookie count, cookie pairs, tier, then
 * variant.
 */
package checkout;

import android.os.Parcel;
import android.os.Parcelable;

import app.billing2.Product;
import app.billing2.TierModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the sign-up checkout opens with: the site's cookies, the tier and the variant chosen in it.
 */
public final class CheckoutParameters implements Parcelable {
    /**
     * Parcel readers look up this static CREATOR field to rebuild instances.
     */
    public static final Parcelable.Creator<CheckoutParameters> CREATOR = new CheckoutParametersCreator();
    private final Map<String, String> webCookies;
    private final TierModel tier;
    private final Product selectedVariant;

    public CheckoutParameters(Map<String, String> webCookies, TierModel tier, Product selectedVariant) {
        // Each check throws when its argument is null, so no getter returns null.
        Intrinsics.checkNotNullParameter(webCookies, "webCookies");
        Intrinsics.checkNotNullParameter(tier, "tier");
        Intrinsics.checkNotNullParameter(selectedVariant, "selectedVariant");
        this.webCookies = webCookies;
        this.tier = tier;
        this.selectedVariant = selectedVariant;
    }

    public final Map<String, String> getWebCookies() {
        return webCookies;
    }

    public final TierModel getTier() {
        return tier;
    }

    public final Product getSelectedVariant() {
        return selectedVariant;
    }

    /**
     * Each set bit in mask keeps a field: 1 webCookies, 2 tier, 4 selectedVariant.
     */
    public static CheckoutParameters copy$default(CheckoutParameters parameters, Map webCookies, TierModel tier,
                                                  Product selectedVariant, int mask, Object marker) {
        // Example: mask 2 keeps the current tier and takes the passed cookies and variant, while
        // mask 0 takes all three passed values.
        return new CheckoutParameters((mask & 1) != 0 ? parameters.webCookies : webCookies,
                (mask & 2) != 0 ? parameters.tier : tier,
                (mask & 4) != 0 ? parameters.selectedVariant : selectedVariant);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckoutParameters)) {
            return false;
        }
        CheckoutParameters that = (CheckoutParameters) other;
        return webCookies.equals(that.webCookies) && tier.equals(that.tier) && selectedVariant.equals(that.selectedVariant);
    }

    @Override
    public int hashCode() {
        // Folds the three hashes together with multiplier 31, over the same fields that equals
        // compares.
        return (webCookies.hashCode() * 31 + tier.hashCode()) * 31 + selectedVariant.hashCode();
    }

    @Override
    public String toString() {
        return "CheckoutParameters(webCookies=" + webCookies + ", tier=" + tier + ", selectedVariant=" + selectedVariant + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Layout: cookie count, each key and value, the tier, then the variant with its class.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The count goes first so createFromParcel knows how many key and value pairs to read
        // back.
        parcel.writeInt(webCookies.size());
        for (Map.Entry<String, String> entry : webCookies.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
        // The tier writes itself inline, without a class name, so the reader must call
        // TierModel.CREATOR directly. The variant goes through writeParcelable, which records its
        // class for readParcelable.
        tier.writeToParcel(parcel, flags);
        parcel.writeParcelable(selectedVariant, flags);
    }

    public static final class CheckoutParametersCreator implements Parcelable.Creator<CheckoutParameters> {
        @Override
        public CheckoutParameters createFromParcel(Parcel parcel) {
            int size = parcel.readInt();
            // LinkedHashMap keeps the cookies in the order they were written. With a size of 0,
            // the loop reads no pairs.
            Map<String, String> webCookies = new LinkedHashMap<>(size);
            for (int i = 0; i != size; i++) {
                webCookies.put(parcel.readString(), parcel.readString());
            }
            TierModel tier = TierModel.CREATOR.createFromParcel(parcel);
            // readParcelable uses this class's class loader to find the recorded variant class.
            return new CheckoutParameters(webCookies, tier, parcel.readParcelable(CheckoutParameters.class.getClassLoader()));
        }

        @Override
        public CheckoutParameters[] newArray(int size) {
            return new CheckoutParameters[size];
        }
    }
}
