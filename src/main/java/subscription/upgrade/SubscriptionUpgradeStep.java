/*
 * Represents the outcome of a subscription upgrade as one of three parcelable singletons:
 * completed, dismissed or failed. None of them carries data: each writes one marker int, and its
 * creator reads that int back and returns the existing instance. A step passed through a Parcel
 * therefore comes back as the identical object and can be compared with ==. The marker is the same
 * for all three, so which step is read back depends on which CREATOR reads it.
 */
package subscription.upgrade;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public interface SubscriptionUpgradeStep extends Parcelable {
    public static final class UpgradeCompleted implements SubscriptionUpgradeStep {
        /**
         * The shared instance returned by the creator; the private constructor prevents any other
         * instance from being made.
         */
        public static final UpgradeCompleted instance = new UpgradeCompleted();
        public static final android.os.Parcelable.Creator<UpgradeCompleted> CREATOR = new UpgradeCompleted.ParcelCreator();

        private UpgradeCompleted() {
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Singleton carries no state, only a marker value is written
            parcel.writeInt(1);
        }

        public static final class ParcelCreator implements Parcelable.Creator {
            public final UpgradeCompleted createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The value is discarded but must be read so the parcel position moves past the
                // single int writeToParcel wrote; skipping it would misalign any data read after
                // this step.
                parcel.readInt();
                // Returning the shared instance instead of a new one keeps identity after
                // unparcelling, and since no equals is defined, comparison relies on identity.
                return UpgradeCompleted.instance;
            }

            public final UpgradeCompleted[] newArray(int size) {
                // The array factory required by Parcelable.Creator; the entries of the new array
                // start as null.
                return new UpgradeCompleted[size];
            }
        }
    }

    public static final class UpgradeDismissed implements SubscriptionUpgradeStep {
        public static final UpgradeDismissed instance = new UpgradeDismissed();
        public static final android.os.Parcelable.Creator<UpgradeDismissed> CREATOR = new UpgradeDismissed.ParcelCreator();

        private UpgradeDismissed() {
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Singleton carries no state, only a marker value is written
            parcel.writeInt(1);
        }

        public static final class ParcelCreator implements Parcelable.Creator {
            public final UpgradeDismissed createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Consumes the marker, as UpgradeCompleted does, and hands back the single
                // UpgradeDismissed instance.
                parcel.readInt();
                return UpgradeDismissed.instance;
            }

            public final UpgradeDismissed[] newArray(int size) {
                return new UpgradeDismissed[size];
            }
        }
    }

    public static final class UpgradeFailed implements SubscriptionUpgradeStep {
        public static final UpgradeFailed instance = new UpgradeFailed();
        public static final android.os.Parcelable.Creator<UpgradeFailed> CREATOR = new UpgradeFailed.ParcelCreator();

        private UpgradeFailed() {
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Singleton carries no state, only a marker value is written
            parcel.writeInt(1);
        }

        public static final class ParcelCreator implements Parcelable.Creator {
            public final UpgradeFailed createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The int read here is not checked, so any value at this position still yields
                // UpgradeFailed.instance.
                parcel.readInt();
                return UpgradeFailed.instance;
            }

            public final UpgradeFailed[] newArray(int size) {
                return new UpgradeFailed[size];
            }
        }
    }
}
