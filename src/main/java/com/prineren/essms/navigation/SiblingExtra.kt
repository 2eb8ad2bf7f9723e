/*
 * Wraps a single request code as a Parcelable so it can be put into an Intent or Bundle under
 * extraKey and restored on the other side.
 */
package com.prineren.essms.navigation

import android.os.Parcel
import android.os.Parcelable

data class SiblingExtra(
    val refreshRequestCode: Int,
) : Parcelable {
    companion object {
        const val extraKey = "sibling_extra_key"

        @JvmField
        val CREATOR: Parcelable.Creator<SiblingExtra> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(refreshRequestCode)
    }

    class Creator : Parcelable.Creator<SiblingExtra> {
        override fun createFromParcel(source: Parcel): SiblingExtra {
            // This int is the only value writeToParcel puts in the parcel, so it is the only value
            // read back here.
            val refreshRequestCode = source.readInt()

            return SiblingExtra(refreshRequestCode = refreshRequestCode)
        }

        override fun newArray(size: Int): Array<out SiblingExtra?> {
            return arrayOfNulls(size)
        }

    }
}
