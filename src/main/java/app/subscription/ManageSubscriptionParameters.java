/*
 * Carries a string-to-string cookie map, a SelectTierMode and a sign-up skip flag between Android
 * components as a Parcelable. writeToParcel and ParametersCreator.createFromParcel must handle the
 * fields in the same order. Both equals and hashCode cover all three fields.
 */
package app.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import app.billing2.SelectTierMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ManageSubscriptionParameters implements Parcelable {

    public final static Creator<ManageSubscriptionParameters> CREATOR =
            new ManageSubscriptionParameters.ParametersCreator();

    private final Map cookiesData;
    private final SelectTierMode selectTierMode;
    private final boolean skipToSignUp;

    public ManageSubscriptionParameters(Map cookiesData, SelectTierMode selectTierMode,
                                        boolean skipToSignUp) {

        Intrinsics.checkNotNullParameter(cookiesData, "cookiesData");
        Intrinsics.checkNotNullParameter(selectTierMode, "selectTierMode");

        this.cookiesData = cookiesData;
        this.selectTierMode = selectTierMode;
        this.skipToSignUp = skipToSignUp;
    }

    // Falls back to false for skipToSignUp when flag 4 is set in the defaults mask.
    public ManageSubscriptionParameters(Map cookiesData, SelectTierMode selectTierMode, boolean skipToSignUp, int defaultsMask, DefaultConstructorMarker marker) {
        // Mask 5 has that bit (5 & 4 = 4), so the flag becomes false; mask 3 gives 0 and the
        // passed value is kept.
        this(cookiesData, selectTierMode, (defaultsMask & 4) != 0 ? false : skipToSignUp);
    }

    public final Map getCookiesData() {
        return cookiesData;
    }

    public final SelectTierMode getSelectTierMode() {
        return selectTierMode;
    }

    public int describeContents() {
        return 0;
    }

    public final boolean getSkipToSignUp() {
        return skipToSignUp;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ManageSubscriptionParameters)) {
            return false;
        } else {
            ManageSubscriptionParameters other = (ManageSubscriptionParameters)o;
            if (!Intrinsics.areEqual(this.cookiesData, other.cookiesData)) {
                return false;
            } else if (!Intrinsics.areEqual(this.selectTierMode, other.selectTierMode)) {
                return false;
            } else {
                return this.skipToSignUp == other.skipToSignUp;
            }
        }
    }

    public int hashCode() {
        int result = this.cookiesData.hashCode();
        result = result * 31 + this.selectTierMode.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two flag values hash
        // differently when the other fields match.
        result = result * 31 + Boolean.hashCode(this.skipToSignUp);

        return result;
    }

    public String toString() {
        return "ManageSubscriptionParameters(cookiesData=" + this.cookiesData + ", selectTierMode=" + this.selectTierMode + ", skipToSignUp=" + this.skipToSignUp + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        Map cookiesData = this.cookiesData;
        // Layout: entry count, then each key followed by its value in the map's iteration order,
        // so 2 entries write the int 2 and then 4 strings. Non-String keys or values throw
        // ClassCastException.
        out.writeInt(cookiesData.size());
        Iterator iterator = cookiesData.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            out.writeString((String)entry.getKey());
            out.writeString((String)entry.getValue());
        }

        out.writeParcelable(this.selectTierMode, flags);
        // Written as 1 or 0; the reader takes any nonzero int as true.
        out.writeInt(this.skipToSignUp ? 1 : 0);
    }

    public static final class ParametersCreator implements Creator {

        public final ManageSubscriptionParameters createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            int size = parcel.readInt();
            // LinkedHashMap keeps parcel order, so a round trip preserves the writer's iteration
            // order; a negative count makes its constructor throw IllegalArgumentException.
            Map cookiesData = new LinkedHashMap(size);

            for(int num = 0; num != size; ++num) {
                // Java evaluates arguments left to right, so the first readString is the key and
                // the second is its value, matching the writer.
                cookiesData.put(parcel.readString(), parcel.readString());
            }

            // The class loader lets the parcel find the SelectTierMode class; if the read yields
            // null, the constructor's non-null check rejects it.
            SelectTierMode selectTierMode = (SelectTierMode)parcel.readParcelable(ManageSubscriptionParameters.class.getClassLoader());
            boolean skipToSignUp = parcel.readInt() != 0;
            return new ManageSubscriptionParameters(cookiesData, selectTierMode, skipToSignUp);
        }

        public final ManageSubscriptionParameters[] newArray(int size) {
            return new ManageSubscriptionParameters[size];
        }

    }

}
