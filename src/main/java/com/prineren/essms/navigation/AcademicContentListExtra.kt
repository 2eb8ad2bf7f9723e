/*
 * Carries an academic-content mode between screens as a Parcelable. It writes the enum constant's
 * name and rebuilds the mode from that name with valueOf.
 */
package com.prineren.essms.navigation

import android.os.Parcel
import android.os.Parcelable
import com.prineren.essms.modules.academicContent.AcademicContentMode

data class AcademicContentListExtra(val mode: AcademicContentMode) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mode.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AcademicContentListExtra> {
        const val extraKey = "academic_content_list_extra"

        /**
         * mode.name is never null when written, so the !! holds. valueOf throws if the name read
         * back matches no constant.
         */
        override fun createFromParcel(source: Parcel) =
            AcademicContentListExtra(AcademicContentMode.valueOf(source.readString()!!))

        override fun newArray(size: Int): Array<AcademicContentListExtra?> = arrayOfNulls(size)
    }
}
