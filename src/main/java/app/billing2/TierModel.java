/*
 * Holds one purchasable tier: a display name, its product variants and a list of perk strings, in
 * a form that can be put in a Parcel. copy and copy$default build a new instance with some fields
 * replaced. writeToParcel and TierModelCreator share a fixed layout: the name, the variant count
 * followed by each variant, then the perk list.
 */
package app.billing2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TierModel implements Parcelable {
    public static final Parcelable.Creator<TierModel> CREATOR = new TierModelCreator();
    private final String name;
    private final List<String> perks;
    private final List<Product> variants;

    public TierModel(String name, List<Product> variants, List<String> perks) {
        this.name = name;
        this.variants = variants;
        this.perks = perks;
    }

    public final String getName() {
        return this.name;
    }

    public final List<Product> getVariants() {
        return this.variants;
    }

    public final List<String> getPerks() {
        return this.perks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final TierModel copy(String name, List variants, List perks) {
        return new TierModel(name, variants, perks);
    }

    /**
     * Each set bit of i keeps the existing field: bit 1 keeps the name, bit 2 the variants and bit
     * 4 the perks. With i = 5 the result takes the name and perks from tierModel and the variants
     * from the list argument. The obj argument is not used.
     */
    public static TierModel copy$default(TierModel tierModel, String str, List list, List list2, int i, Object obj) {
        if ((i & 1) != 0) {
            str = tierModel.name;
        }
        if ((i & 2) != 0) {
            list = tierModel.variants;
        }
        if ((i & 4) != 0) {
            list2 = tierModel.perks;
        }
        return tierModel.copy(str, list, list2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TierModel)) {
            return false;
        }
        TierModel tierModel = (TierModel) obj;
        return Intrinsics.areEqual(this.name, tierModel.name)
                && Intrinsics.areEqual(this.variants, tierModel.variants)
                && Intrinsics.areEqual(this.perks, tierModel.perks);
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes with multiplier 31; for example, hashes 1, 2 and 3 give (1
        // * 31 + 2) * 31 + 3 = 1026.
        return (((this.name.hashCode() * 31) + this.variants.hashCode()) * 31) + this.perks.hashCode();
    }

    @Override
    public String toString() {
        String str = this.name;
        List list = this.variants;
        List list2 = this.perks;
        return "TierModel(name=" + str + ", variants=" + list + ", perks=" + list2 + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        List list = this.variants;
        // The variants are written as a count followed by each element through writeParcelable,
        // which includes its class name. The reader uses that name to rebuild each element through
        // its own creator.
        parcel.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            parcel.writeParcelable((Parcelable) it.next(), i);
        }
        parcel.writeStringList(this.perks);
    }

    public static final class TierModelCreator implements Parcelable.Creator {
        @Override
        public final TierModel createFromParcel(Parcel parcel) {
            String readString = parcel.readString();
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                // Variants are restored with TierModel's class loader. The perks are read last
                // because writeStringList wrote them last.
                arrayList.add(parcel.readParcelable(TierModel.class.getClassLoader()));
            }
            return new TierModel(readString, arrayList, parcel.createStringArrayList());
        }

        @Override
        public final TierModel[] newArray(int i) {
            return new TierModel[i];
        }
    }
}
