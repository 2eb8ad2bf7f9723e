/*
 * Carries a test id and a paper-and-pen flag as a Parcelable stored under extraKey. The id is
 * written as a string and the flag as an int, and both are read back in that order.
 */
package com.prineren.essms.navigation

import android.os.Parcel
import android.os.Parcelable

data class StudentsListExamExtra(
    val testId: String,
    val isPaperPen: Boolean,
) : Parcelable {
    companion object {
        const val extraKey = "students_list_exam_extras"

        @JvmField
        val CREATOR: Parcelable.Creator<StudentsListExamExtra> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(testId)
        // The Boolean is stored as an int, 1 for true and 0 for false. createFromParcel treats any
        // non-zero value as true.
        dest.writeInt(if (isPaperPen) 1 else 0)
    }

    class Creator : Parcelable.Creator<StudentsListExamExtra> {
        override fun createFromParcel(source: Parcel): StudentsListExamExtra {
            val testId = source.readString()!!
            val isPaperPen = source.readInt() != 0

            return StudentsListExamExtra(testId = testId, isPaperPen = isPaperPen)
        }

        override fun newArray(size: Int): Array<out StudentsListExamExtra?> {
            return arrayOfNulls(size)
        }

    }
}
