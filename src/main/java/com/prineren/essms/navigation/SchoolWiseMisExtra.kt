/*
 * Carries a school id and school name between screens as a Parcelable stored under extraKey.
 * writeToParcel writes the int and then the string, and Creator.createFromParcel reads them back
 * in that same order, so any change to one side must be made to the other.
 */
package com.prineren.essms.navigation

import android.os.Parcel
import android.os.Parcelable

data class SchoolWiseMisExtra(
    val schoolId: Int,
    val schoolName: String,
) : Parcelable {
    companion object {
        const val extraKey = "school_wise_mis_extras"

        @JvmField
        val CREATOR: Parcelable.Creator<SchoolWiseMisExtra> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(schoolId)
        dest.writeString(schoolName)
    }

    class Creator : Parcelable.Creator<SchoolWiseMisExtra> {
        override fun createFromParcel(source: Parcel): SchoolWiseMisExtra {
            val schoolId = source.readInt()
            val schoolName = source.readString()

            // The !! throws NullPointerException if the parcel holds a null where the name should
            // be, because schoolName is non-null.
            return SchoolWiseMisExtra(schoolId = schoolId, schoolName = schoolName!!)
        }

        override fun newArray(size: Int): Array<out SchoolWiseMisExtra?> {
            return arrayOfNulls(size)
        }

    }
}
