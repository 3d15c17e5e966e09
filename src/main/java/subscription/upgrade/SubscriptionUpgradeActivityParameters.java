/*
 * Packs a cookie map and a TierModel into one Parcelable value so they can cross a parcel boundary
 * and be rebuilt. writeToParcel writes the cookie count, then each key and value as strings, then
 * the tier's own data. ParcelCreator.createFromParcel reads back the same sequence, so the two
 * must change together. Equality and hashing use both fields.
 */
package subscription.upgrade;

import app.billing2.TierModel;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SubscriptionUpgradeActivityParameters implements Parcelable {
    /**
     * The Parcelable lookup point for this type; its read order must mirror writeToParcel.
     */
    public static final android.os.Parcelable.Creator<SubscriptionUpgradeActivityParameters> CREATOR = new SubscriptionUpgradeActivityParameters.ParcelCreator();
    private final Map cookies;
    private final TierModel tier;

    public SubscriptionUpgradeActivityParameters(Map cookies, TierModel tier) {
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        Intrinsics.checkNotNullParameter(tier, "tier");
        this.cookies = cookies;
        this.tier = tier;
    }

    /**
     * Returns the stored map itself, typed as String to String; writeToParcel casts each key and
     * value to String, so entries of other types fail when parcelled.
     */
    public final Map<String, String> getCookies() {
        return this.cookies;
    }

    public final TierModel getTier() {
        return this.tier;
    }

    public int describeContents() {
        // 0 means the written data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionUpgradeActivityParameters)) {
            return false;
        }
        SubscriptionUpgradeActivityParameters that = (SubscriptionUpgradeActivityParameters) other;
        if (!Intrinsics.areEqual(this.cookies, that.cookies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tier, that.tier)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: a cookies hash of 7 and a tier hash of 2 give 7*31+2 = 219; overflow wraps
        // silently.
        return this.cookies.hashCode() * 31 + this.tier.hashCode();
    }

    @Override
    public String toString() {
        Map cookies = this.cookies;
        TierModel tier = this.tier;
        return "SubscriptionUpgradeActivityParameters(cookies=" + cookies + ", tier=" + tier + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        Map cookieMap = this.cookies;
        // The count must come before the entries so the reader knows how many key/value pairs
        // follow; an empty map writes just 0.
        parcel.writeInt(cookieMap.size());

        for (Map.Entry entry : (Set<Map.Entry>) cookieMap.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // The String cast fails for non-String keys or values; a null value is written as a
            // null string and read back as null.
            parcel.writeString((String) key);
            parcel.writeString((String) value);
        }

        // Tier data goes last and is read back last by TierModel.CREATOR, after all cookie pairs.
        this.tier.writeToParcel(parcel, flags);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final SubscriptionUpgradeActivityParameters createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int size = parcel.readInt();
            // LinkedHashMap keeps entries in parcel order; a negative count makes this constructor
            // throw before any entry is read.
            Map cookieMap = new LinkedHashMap(size);

            // A zero count reads no pairs, and a repeated key keeps the later value.
            for (int index = 0; index != size; ++index) {
                String key = parcel.readString();
                String value = parcel.readString();
                cookieMap.put(key, value);
            }

            TierModel tier = TierModel.CREATOR.createFromParcel(parcel);
            return new SubscriptionUpgradeActivityParameters(cookieMap, tier);
        }

        public final SubscriptionUpgradeActivityParameters[] newArray(int size) {
            return new SubscriptionUpgradeActivityParameters[size];
        }
    }
}
