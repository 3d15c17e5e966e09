/*
 * Chooses how a tier picker opens: UnlockContent carries a PostUnlockingTiers value, and NoUnlock
 * is a stateless singleton. Both are Parcelable. When one is written through
 * Parcel.writeParcelable, its class name comes before its payload, so readParcelable can find the
 * matching CREATOR.
 */
package app.billing2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SelectTierMode implements Parcelable {

    public static final class UnlockContent extends SelectTierMode {
        public static final Parcelable.Creator<UnlockContent> CREATOR = new UnlockContentCreator();
        private final UnlockTiers.PostUnlockingTiers tiers;

        public UnlockContent(UnlockTiers.PostUnlockingTiers postUnlockingTiers) {
            super(null);

            this.tiers = postUnlockingTiers;
        }

        public final UnlockTiers.PostUnlockingTiers getTiers() {
            return tiers;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof UnlockContent)) {
                return false;
            }

            // Equality and the hash both delegate to tiers, so two UnlockContent objects with
            // equal tiers behave as the same map key.
            return Intrinsics.areEqual(this.tiers, (Object) ((UnlockContent) obj).tiers);
        }

        @Override
        public int hashCode() {
            return this.tiers.hashCode();
        }

        @Override
        public String toString() {
            UnlockTiers.PostUnlockingTiers postUnlockingTiers = this.tiers;
            return "UnlockContent(tiers=" + postUnlockingTiers + ")";
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // No prefix is written, so the payload is exactly the tiers layout.
            // UnlockContentCreator reads it back with PostUnlockingTiers.CREATOR, and both sides
            // must keep using that layout.
            this.tiers.writeToParcel(parcel, i);
        }

        public static final class UnlockContentCreator implements Parcelable.Creator {
            @Override
            public final UnlockContent createFromParcel(Parcel parcel) {
                return new UnlockContent(UnlockTiers.PostUnlockingTiers.CREATOR.createFromParcel(parcel));
            }

            @Override
            public final UnlockContent[] newArray(int i) {
                return new SelectTierMode.UnlockContent[i];
            }
        }
    }

    public static final class NoUnlock extends SelectTierMode {

        public static final NoUnlock INSTANCE = new NoUnlock();
        private NoUnlock() {
            super(null);
        }

        public static final Parcelable.Creator<NoUnlock> CREATOR = new NoUnlockCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // A placeholder int marks the variant's payload, and NoUnlockCreator reads and
            // discards it.
            parcel.writeInt(1);
        }

        public static final class NoUnlockCreator implements Parcelable.Creator {
            @Override
            public final NoUnlock createFromParcel(Parcel parcel) {
                // The int must be read so the parcel cursor ends where writeToParcel left it.
                // Returning INSTANCE keeps the singleton unique after a round trip, which matters
                // because NoUnlock relies on identity equality.
                parcel.readInt();
                return NoUnlock.INSTANCE;
            }

            @Override
            public final NoUnlock[] newArray(int i) {
                return new NoUnlock[i];
            }
        }
    }

    private SelectTierMode() {
    }

    // Constructor used by the subclasses of this sealed hierarchy
    public SelectTierMode(DefaultConstructorMarker marker) {
        this();
    }
}
