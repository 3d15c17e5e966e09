package navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * What MainActivity opens with: the page url, and whether the upgrade flow is redone.
 */
data class UpgradeParams(val url: String, val forceRetry: Boolean) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeInt(if (forceRetry) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpgradeParams> {
            override fun createFromParcel(source: Parcel) = UpgradeParams(source.readString()!!, source.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<UpgradeParams>(size)
        }
    }
}
