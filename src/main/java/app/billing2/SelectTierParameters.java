/*
 * Bundles the web cookies and the SelectTierMode for a tier selection screen into one Parcelable
 * value. writeToParcel and SelectTierParametersCreator share one layout: an entry count, then
 * alternating key and value strings, then the mode as a parcelable with its class name.
 */
package app.billing2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SelectTierParameters implements Parcelable {
    public static final Parcelable.Creator<SelectTierParameters> CREATOR = new SelectTierParametersCreator();
    private final SelectTierMode mode;
    private final Map webCookies;

    public SelectTierParameters(Map map, SelectTierMode selectTierMode) {
        this.webCookies = map;
        this.mode = selectTierMode;
    }

    public final SelectTierMode getMode() {
        return this.mode;
    }

    public final Map<String, String> getWebCookies() {
        return this.webCookies;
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
        if (!(obj instanceof SelectTierParameters)) {
            return false;
        }
        SelectTierParameters selectTierParameters = (SelectTierParameters) obj;
        return Intrinsics.areEqual((Object) this.webCookies, (Object) selectTierParameters.webCookies)
                && Intrinsics.areEqual((Object) this.mode, (Object) selectTierParameters.mode);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with multiplier 31; for example, cookie hash 2 and mode hash 5
        // give 2 * 31 + 5 = 67.
        return (this.webCookies.hashCode() * 31) + this.mode.hashCode();
    }

    @Override
    public String toString() {
        Map map = this.webCookies;
        SelectTierMode selectTierMode = this.mode;
        return "SelectTierParameters(webCookies=" + map + ", mode=" + selectTierMode + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Map map = this.webCookies;
        // The size goes first so the reader knows how many pairs to read; a map with two entries
        // writes 2 and then four strings.
        parcel.writeInt(map.size());
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            parcel.writeString((String) entry.getKey());
            parcel.writeString((String) entry.getValue());
        }
        // writeParcelable records the concrete class name, which is how the reader tells
        // UnlockContent apart from NoUnlock.
        parcel.writeParcelable(this.mode, i);
    }

    public static final class SelectTierParametersCreator implements Parcelable.Creator {
        @Override
        public final SelectTierParameters createFromParcel(Parcel parcel) {
            int readInt = parcel.readInt();
            // A LinkedHashMap keeps the pairs in the order they were written. A negative count
            // makes this constructor throw.
            LinkedHashMap linkedHashMap = new LinkedHashMap(readInt);
            for (int i = 0; i != readInt; i++) {
                linkedHashMap.put(parcel.readString(), parcel.readString());
            }
            return new SelectTierParameters(linkedHashMap, (SelectTierMode) parcel.readParcelable(SelectTierParameters.class.getClassLoader()));
        }

        @Override
        public final SelectTierParameters[] newArray(int i) {
            return new SelectTierParameters[i];
        }
    }
}
