/*
 * Wraps one diary id in a Parcelable with the same single-string layout as DiaryDetailExtra, but
 * under a different extraKey constant.
 */
package com.prineren.essms.navigation

import android.os.Parcel
import android.os.Parcelable

data class DiaryStudentListExtra(
    val diaryId: String
) : Parcelable {
    /**
     * The non-null assertion throws if a null string was written in place of diaryId.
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
        const val extraKey = "diary_student_list_extra_key"

        /**
         * The explicit Creator type keeps the static field typed as Parcelable.Creator rather than
         * as an anonymous object type.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<DiaryStudentListExtra> = object : Parcelable.Creator<DiaryStudentListExtra> {
            override fun createFromParcel(parcel: Parcel): DiaryStudentListExtra {
                return DiaryStudentListExtra(parcel)
            }

            override fun newArray(size: Int): Array<DiaryStudentListExtra?> {
                return arrayOfNulls(size)
            }

        }
    }

}
