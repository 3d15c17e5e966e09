/*
 * Immutable, parcelable request naming a SKU to buy and whether the purchase changes a
 * subscription. The boolean travels through the Parcel as an int after the SKU string, and the
 * creator reads them back in that same order.
 */
package billing.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Purchase parameters for a SKU
 *
 * @param sku The SKU to be purchased. Must not be null.
 * @param isSubscriptionChange Whether the purchase changes a subscription
 */
public final class PurchaseParameters implements Parcelable {
    private final boolean isSubscriptionChange;
    private final String sku;

    public PurchaseParameters(String sku, boolean isSubscriptionChange) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        this.sku = sku;
        this.isSubscriptionChange = isSubscriptionChange;
    }

    public final String getSku() {
        return this.sku;
    }

    public final boolean isSubscriptionChange() {
        return this.isSubscriptionChange;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseParameters)) {
            return false;
        }
        PurchaseParameters purchaseParameters = (PurchaseParameters) other;
        if (!Intrinsics.areEqual(this.sku, purchaseParameters.sku)) {
            return false;
        }
        // Both the SKU and the flag must match, so two requests for the same SKU that differ only
        // in isSubscriptionChange are not equal.
        return this.isSubscriptionChange == purchaseParameters.isSubscriptionChange;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so for an SKU hash h the result
        // is h*31 + 1231 or h*31 + 1237.
        return (this.sku.hashCode() * 31) + Boolean.hashCode(this.isSubscriptionChange);
    }

    public String toString() {
        return "PurchaseParameters(sku=" + this.sku + ", isSubscriptionChange=" + this.isSubscriptionChange + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.sku);
        // Encodes the flag as 1 or 0. On read, any non-zero int becomes true.
        out.writeInt(this.isSubscriptionChange ? 1 : 0);
    }

    public static final Parcelable.Creator<PurchaseParameters> CREATOR = new PurchaseParametersCreator();

    public static final class PurchaseParametersCreator implements Parcelable.Creator<PurchaseParameters> {
        public final PurchaseParameters[] newArray(int i) {
            return new PurchaseParameters[i];
        }

        @Override // android.os.Parcelable.Creator
        public PurchaseParameters createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the string before the int, matching the write order. A null SKU in the parcel
            // fails the constructor's non-null check.
            return new PurchaseParameters(parcel.readString(), parcel.readInt() != 0);
        }
    }
}
