/*
 * Passes a class name, class id and section id as a Parcelable stored under extraKey. The three
 * strings are written and read in the same order, and all three are strings, so swapping the order
 * on one side would mix up the values without any error.
 */
package com.prineren.essms.navigation

import android.os.Parcel
import android.os.Parcelable

data class StudentListExtra(
    val className: String,
    val classId: String,
    val sectionId: String,
) : Parcelable {
    companion object {
        const val extraKey = "student_list_extra_key"

        @JvmField
        val CREATOR: Parcelable.Creator<StudentListExtra> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(className)
        dest.writeString(classId)
        dest.writeString(sectionId)
    }

    class Creator : Parcelable.Creator<StudentListExtra> {
        override fun createFromParcel(source: Parcel): StudentListExtra {
            // Each !! throws NullPointerException if the parcel holds a null string at that
            // position, because the constructor takes only non-null values.
            val className = source.readString()!!
            val classId = source.readString()!!
            val sectionId = source.readString()!!

            return StudentListExtra(className = className, classId = classId, sectionId = sectionId)
        }

        override fun newArray(size: Int): Array<out StudentListExtra?> {
            return arrayOfNulls(size)
        }

    }

}
