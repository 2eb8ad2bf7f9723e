/*
 * Carries a record id, an AcademicContentMode and a request code as a Parcelable stored under
 * extraKey. The mode travels as its enum constant name and is turned back into the enum with
 * valueOf when read. All fields are read in the exact order writeToParcel writes them.
 */
package com.prineren.essms.navigation

import android.os.Parcel
import android.os.Parcelable
import com.prineren.essms.modules.academicContent.AcademicContentMode

class StudentAcademicContentDetailExtra(
    val recordId: String,
    val academicMode: AcademicContentMode,
    val requestCode: Int = 101,
) : Parcelable {
    companion object {
        const val extraKey = "academic_content_detail_extras"

        @JvmField
        val CREATOR: Parcelable.Creator<StudentAcademicContentDetailExtra> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recordId)
        // Stored by name, so AcademicContentMode.valueOf in createFromParcel throws
        // IllegalArgumentException if the name no longer matches any constant.
        dest.writeString(academicMode.name)
        dest.writeInt(requestCode)
    }

    class Creator : Parcelable.Creator<StudentAcademicContentDetailExtra> {
        override fun createFromParcel(source: Parcel): StudentAcademicContentDetailExtra {
            val recordId = source.readString()
            val academicMode = source.readString()
            val requestCode = source.readInt()

            return StudentAcademicContentDetailExtra(
                recordId = recordId!!,
                academicMode = AcademicContentMode.valueOf(academicMode!!),
                requestCode = requestCode
            )
        }

        override fun newArray(size: Int): Array<out StudentAcademicContentDetailExtra?> {
            return arrayOfNulls(size)
        }

    }
}
