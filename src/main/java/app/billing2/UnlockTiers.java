/*
 * Holds tier lists in one of two shapes: a single AllTiers list, or a PostUnlockingTiers pair that
 * keeps unlock-content tiers apart from other tiers. Both are immutable, parcelable values whose
 * lists hold TierModel elements. Each list is written as its size followed by every element in
 * order, and the matching CREATOR reads the size and then rebuilds that many elements. hasTiers
 * checks the concrete subclass and reports whether the list that counts for it is non-empty.
 */
package app.billing2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public abstract class UnlockTiers implements Parcelable {

    /**
     * The marker is never read; this constructor only forwards to the private one, and the
     * subclasses here pass null.
     */
    public UnlockTiers(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Reached only through the marker constructor above.
     */
    private UnlockTiers() {
    }

    public static final class AllTiers extends UnlockTiers {

        public static final Creator<AllTiers> CREATOR = new AllTiersCreator();
        /**
         * Stored as passed with no copy made here, so the caller's list is what equals, hashCode
         * and writeToParcel see.
         */
        private final List<TierModel> tiers;

        public AllTiers(List<TierModel> tiers) {
            super(null);
            Intrinsics.checkNotNullParameter(tiers, "tiers");
            this.tiers = tiers;
        }

        public final List<TierModel> getTiers() {
            return tiers;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            // Two AllTiers are equal when their lists are equal element by element, as List.equals
            // defines.
            return this == o ||
                    o instanceof AllTiers && Intrinsics.areEqual(tiers, ((AllTiers) o).tiers);
        }

        @Override
        public int hashCode() {
            return tiers.hashCode();
        }

        @Override
        public String toString() {
            return "All(tiers=" + tiers + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            List<TierModel> tiers = this.tiers;
            // The size is written first so the creator knows how many elements to read. Each
            // element is then written with the same flags.
            out.writeInt(tiers.size());
            for (TierModel tier : tiers) {
                tier.writeToParcel(out, flags);
            }
        }

        public static final class AllTiersCreator implements Creator<AllTiers> {
            @Override
            public final AllTiers createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A negative size makes the ArrayList constructor throw. A size of 0 yields an
                // empty list and no element reads.
                int size = parcel.readInt();
                List tiers = new ArrayList(size);
                for (int i = 0; i != size; i++) {
                    tiers.add(TierModel.CREATOR.createFromParcel(parcel));
                }
                return new AllTiers(tiers);
            }

            @Override
            public final AllTiers[] newArray(int i) {
                return new AllTiers[i];
            }
        }
    }

    /**
     * For PostUnlockingTiers only unlockContentTiers counts, so an empty unlock list alongside
     * three other tiers returns false. Any other subclass reaches the
     * NoWhenBranchMatchedException.
     */
    public final boolean hasTiers() {
        if (this instanceof AllTiers) {
            return !((AllTiers) this).getTiers().isEmpty();
        }
        if (this instanceof PostUnlockingTiers) {
            return !((PostUnlockingTiers) this).getUnlockContentTiers().isEmpty();
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final class PostUnlockingTiers extends UnlockTiers {

        public static final Creator<PostUnlockingTiers> CREATOR = new PostUnlockingTiersCreator();
        private final List<TierModel> unlockContentTiers;
        /**
         * otherTiers is carried through equality, hashing and parcelling, but hasTiers does not
         * look at it.
         */
        private final List<TierModel> otherTiers;

        public PostUnlockingTiers(List<TierModel> unlockContentTiers, List<TierModel> otherTiers) {
            super(null);
            Intrinsics.checkNotNullParameter(unlockContentTiers, "unlockContentTiers");
            Intrinsics.checkNotNullParameter(otherTiers, "otherTiers");
            this.unlockContentTiers = unlockContentTiers;
            this.otherTiers = otherTiers;
        }

        public final List<TierModel> getOtherTiers() {
            return otherTiers;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public final List<TierModel> getUnlockContentTiers() {
            return unlockContentTiers;
        }

        @Override
        public boolean equals(Object o) {
            return this == o ||
                    o instanceof PostUnlockingTiers &&
                    Intrinsics.areEqual(unlockContentTiers, ((PostUnlockingTiers) o).unlockContentTiers) &&
                    Intrinsics.areEqual(otherTiers, ((PostUnlockingTiers) o).otherTiers);
        }

        @Override
        public int hashCode() {
            // Uses the same 31-multiplier combination, so swapping the two lists normally changes
            // the hash.
            return unlockContentTiers.hashCode() * 31 + otherTiers.hashCode();
        }

        @Override
        public String toString() {
            return "PostUnlocking(unlockContentTiers=" + unlockContentTiers + ", otherTiers=" + otherTiers + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The unlock-content list goes first, then the other list, each prefixed with its own
            // size. The creator must read them in this order.
            List<TierModel> unlockTiers = this.unlockContentTiers;
            out.writeInt(unlockTiers.size());
            for (TierModel tier : unlockTiers) {
                tier.writeToParcel(out, flags);
            }
            List<TierModel> otherTiers = this.otherTiers;
            out.writeInt(otherTiers.size());
            for (TierModel tier : otherTiers) {
                tier.writeToParcel(out, flags);
            }
        }

        public static final class PostUnlockingTiersCreator implements Creator<PostUnlockingTiers> {
            @Override
            public final PostUnlockingTiers createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int size = parcel.readInt();
                List unlockTiers = new ArrayList(size);
                // Counter for the second loop, so it starts at 0 when that loop begins; the first
                // loop uses i2.
                int i = 0;
                for (int i2 = 0; i2 != size; i2++) {
                    unlockTiers.add(TierModel.CREATOR.createFromParcel(parcel));
                }
                // This second size is read only after every unlock-content element has been
                // consumed, so it lines up with the second prefix written in writeToParcel.
                int size2 = parcel.readInt();
                List otherTiers = new ArrayList(size2);
                for (; i != size2; i++) {
                    otherTiers.add(TierModel.CREATOR.createFromParcel(parcel));
                }
                return new PostUnlockingTiers(unlockTiers, otherTiers);
            }

            @Override
            public final PostUnlockingTiers[] newArray(int i) {
                return new PostUnlockingTiers[i];
            }
        }
    }
}
