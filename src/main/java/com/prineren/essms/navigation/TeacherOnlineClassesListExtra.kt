/*
 * Carries a course's id and name to the teacher's online classes list, parcelled so it can travel
 * in an Intent under extraKey. writeToParcel and createFromParcel must keep the same field order:
 * courseId first, then courseName.
 */
package com.prineren.essms.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * The subject whose online classes the teacher's list shows.
 */
data class TeacherOnlineClassesListExtra(val courseId: String, val courseName: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(courseId)
        dest.writeString(courseName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TeacherOnlineClassesListExtra> {
        const val extraKey = "teacher_online_classes_list_extra"

        /**
         * Reads the strings back in the order they were written. The !! throws if either string
         * arrives as null.
         */
        override fun createFromParcel(source: Parcel) =
            TeacherOnlineClassesListExtra(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int): Array<TeacherOnlineClassesListExtra?> = arrayOfNulls(size)
    }
}
