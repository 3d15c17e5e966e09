/*
 * Immutable value holding a purchased SKU, its purchase token and the app package name, which can
 * be sent through an Android Parcel. writeToParcel and PurchaseDetailsCreator.createFromParcel
 * must agree on field order. Both use sku, purchaseToken, packageName, the same order the
 * constructor takes, so a round trip rebuilds an equal object. equals and hashCode cover the same
 * three fields.
 */
package billing.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Purchase details for SKU
 *
 * @property sku The SKU that was purchased
 * @property packageName App package name
 * @property purchaseToken Purchase token
 */
public final class PurchaseDetails implements Parcelable {
    private final String sku;
    private final String packageName;
    private final String purchaseToken;

    /**
     * Arguments come in the order sku, purchaseToken, packageName, not the field declaration
     * order. Each is checked for null, so a null input fails here rather than later, when hashCode
     * dereferences the fields.
     */
    public PurchaseDetails(String sku, String purchaseToken, String packageName) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.packageName = packageName;
    }

    public final String getSku() {
        return this.sku;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getPurchaseToken() {
        return this.purchaseToken;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseDetails)) {
            return false;
        }
        PurchaseDetails purchaseDetails = (PurchaseDetails) other;
        if (!Intrinsics.areEqual(this.sku, purchaseDetails.sku)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchaseToken, purchaseDetails.purchaseToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, purchaseDetails.packageName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the three hashes with factor 31 in the order sku, purchaseToken, packageName:
        // for hashes a, b and c this is (a*31 + b)*31 + c, and int overflow wraps silently.
        return (((this.sku.hashCode() * 31) + this.purchaseToken.hashCode()) * 31) + this.packageName.hashCode();
    }

    public String toString() {
        return "PurchaseDetails(sku=" + this.sku + ", purchaseToken=" + this.purchaseToken + ", packageName=" + this.packageName + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.sku);
        out.writeString(this.purchaseToken);
        out.writeString(this.packageName);
    }

    public static final Parcelable.Creator<PurchaseDetails> CREATOR = new PurchaseDetailsCreator();

    public static final class PurchaseDetailsCreator implements Parcelable.Creator<PurchaseDetails> {
        public final PurchaseDetails[] newArray(int i) {
            return new PurchaseDetails[i];
        }

        @Override // android.os.Parcelable.Creator
        public PurchaseDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the three readString calls left to right, which matches the write
            // order. A null string read from the parcel makes the constructor's checks fail.
            return new PurchaseDetails(parcel.readString(), parcel.readString(), parcel.readString());
        }
    }
}
