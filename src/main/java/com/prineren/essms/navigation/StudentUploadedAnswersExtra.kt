/*
 * Bundles an attempt id and a test URL into a Parcelable stored under extraKey. Both are written
 * and then read as two strings in the same order.
 */
package com.prineren.essms.navigation

import android.os.Parcel
import android.os.Parcelable

data class StudentUploadedAnswersExtra(
    val attemptId: String,
    val testUrl: String,
) : Parcelable {
    companion object {
        const val extraKey = "student_uploaded_answers_extras"

        @JvmField
        val CREATOR: Parcelable.Creator<StudentUploadedAnswersExtra> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(attemptId)
        dest.writeString(testUrl)
    }

    class Creator : Parcelable.Creator<StudentUploadedAnswersExtra> {
        override fun createFromParcel(source: Parcel): StudentUploadedAnswersExtra {
            // Both reads are non-null asserted, so a parcel with a null in either slot throws
            // NullPointerException instead of building the object.
            val attemptId = source.readString()!!
            val testUrl = source.readString()!!

            return StudentUploadedAnswersExtra(attemptId = attemptId, testUrl = testUrl)
        }

        override fun newArray(size: Int): Array<out StudentUploadedAnswersExtra?> {
            return arrayOfNulls(size)
        }

    }
}
