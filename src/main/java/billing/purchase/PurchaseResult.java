/*
 * Models the outcome of a purchase as one of three parcelable variants: the Cancelled singleton,
 * an Error carrying an int message resource, or a Success that may carry PurchaseDetails. Each
 * variant has its own CREATOR and writes and reads only its own payload. No variant tag is written
 * by these methods, so whoever reads the parcel must already pick the right CREATOR. Success nests
 * the PurchaseDetails encoding behind an int presence flag.
 */
package billing.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface PurchaseResult extends Parcelable {

    public static final class Cancelled implements PurchaseResult {
        /**
         * The private constructor keeps this the only instance, and no equals is overridden, so
         * Cancelled values compare by identity.
         */
        public static final Cancelled INSTANCE = new Cancelled();
        private Cancelled() {
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Writes a placeholder int so the variant has a payload. createFromParcel reads and
            // discards it to keep the parcel position in step.
            out.writeInt(1);
        }

        public static final class CancelledCreator implements Parcelable.Creator<Cancelled> {
            public final Cancelled[] newArray(int i) {
                return new Cancelled[i];
            }

            @Override // android.os.Parcelable.Creator
            public Cancelled createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                // Returns the shared instance rather than a new object, so a round-tripped
                // Cancelled is still == INSTANCE.
                return Cancelled.INSTANCE;
            }
        }

        public static final Parcelable.Creator<Cancelled> CREATOR = new CancelledCreator();
    }

    public static final class Error implements PurchaseResult {
        /**
         * Stored and parcelled exactly as given. No range check is made, so any int, including 0,
         * is accepted.
         */
        private final int messageStringRes;

        public Error(int messageStringRes) {
            this.messageStringRes = messageStringRes;
        }

        public final int getMessageStringRes() {
            return this.messageStringRes;
        }

        public int describeContents() {
            return 0;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            return this.messageStringRes == ((Error) other).messageStringRes;
        }

        public int hashCode() {
            // The field value itself serves as the hash, which agrees with equals comparing only
            // this field.
            return this.messageStringRes;
        }

        public String toString() {
            return "Error(messageStringRes=" + this.messageStringRes + ")";
        }

        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.messageStringRes);
        }

        public static final class ErrorCreator implements Parcelable.Creator<Error> {
            public final Error[] newArray(int i) {
                return new Error[i];
            }

            @Override // android.os.Parcelable.Creator
            public Error createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Error(parcel.readInt());
            }
        }

        public static final Parcelable.Creator<Error> CREATOR = new ErrorCreator();
    }

    public static final class Success implements PurchaseResult {
        /**
         * May be null. hashCode, toString and writeToParcel all handle the null case.
         */
        private final PurchaseDetails purchaseDetails;

        public Success(PurchaseDetails purchaseDetails) {
            this.purchaseDetails = purchaseDetails;
        }

        public Success(PurchaseDetails purchaseDetails, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 0 of i selects the default: when it is set, the passed purchaseDetails is
            // ignored and null is stored. For example, i = 1 gives Success(null), while i = 0
            // keeps the argument.
            this((i & 1) != 0 ? null : purchaseDetails);
        }

        public final PurchaseDetails getPurchaseDetails() {
            return this.purchaseDetails;
        }

        public int describeContents() {
            return 0;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Success)) {
                return false;
            }
            Success success = (Success) o;
            return Intrinsics.areEqual(this.purchaseDetails, success.purchaseDetails);
        }

        public int hashCode() {
            PurchaseDetails purchaseDetails = this.purchaseDetails;
            // A null purchaseDetails hashes to 0, matching equals, which treats two null payloads
            // as equal.
            if (purchaseDetails == null) {
                return 0;
            }
            return purchaseDetails.hashCode();
        }

        public String toString() {
            return "Success(purchaseDetails=" + this.purchaseDetails + ")";
        }

        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            if (this.purchaseDetails == null) {
                // Presence flag: 0 means no details follow, and 1 means a full PurchaseDetails
                // encoding follows.
                out.writeInt(0);
                return;
            }
            out.writeInt(1);
            this.purchaseDetails.writeToParcel(out, flags);
        }

        public static final class SuccessCreator implements Parcelable.Creator<Success> {
            public final Success[] newArray(int i) {
                return new Success[i];
            }

            @Override // android.os.Parcelable.Creator
            public Success createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the presence flag first. Only a non-zero flag consumes the nested
                // PurchaseDetails strings, mirroring writeToParcel.
                return new Success(parcel.readInt() == 0 ? null : PurchaseDetails.CREATOR.createFromParcel(parcel));
            }
        }

        public static final Parcelable.Creator<Success> CREATOR = new SuccessCreator();
    }

}
