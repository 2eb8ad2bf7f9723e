/*
 * Wraps one diary id so it can pass through a Parcel as a single string.
 */
package com.prineren.essms.navigation

import android.os.Parcel
import android.os.Parcelable

data class DiaryDetailExtra(
    val diaryId: String
) : Parcelable {
    /**
     * Throws on a null string from the Parcel, because diaryId is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(diaryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * A compile-time constant, so each use of extraKey is inlined where it appears.
         */
        const val extraKey = "diary_detail_extras"

        @JvmField
        val CREATOR = object : Parcelable.Creator<DiaryDetailExtra> {
            override fun createFromParcel(parcel: Parcel): DiaryDetailExtra {
                return DiaryDetailExtra(parcel)
            }

            override fun newArray(size: Int): Array<DiaryDetailExtra?> {
                return arrayOfNulls(size)
            }
        }
    }

}
