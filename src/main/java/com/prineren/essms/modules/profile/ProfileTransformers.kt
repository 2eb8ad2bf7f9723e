/*
 * Builds the profile header row from student or staff API data.
 */
package com.prineren.essms.modules.profile

import com.prineren.essms.modules.profile.model.ProfileHeaderItem
import com.prineren.essms.modules.profile.model.StaffProfileApiModel
import com.prineren.essms.modules.profile.model.StudentProfileApiModel

object ProfileTransformers {
    /**
     * The detail line is the roll number after "Roll No. ", e.g. rollNo 12 gives "Roll No. 12".
     */
    fun addHeader(info: StudentProfileApiModel.StudentInfo) =
        ProfileHeaderItem(info.studentImage, info.studentName, "Roll No. ${info.rollNo}")

    fun addStaffHeader(info: StaffProfileApiModel.TeacherProfile) =
        ProfileHeaderItem(info.image, info.name, info.designation)
}
