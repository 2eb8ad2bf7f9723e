/*
 * Gson shape of the staff profile answer: a TeacherProfile array whose entries map the server's
 * names to name, designation, image, department, email and mobile number.
 */
package com.prineren.essms.modules.profile.model

import com.google.gson.annotations.SerializedName

data class StaffProfileApiModel(
    @SerializedName("TeacherProfile")
    val teacherProfile: List<TeacherProfile>
) {
    data class TeacherProfile(
        @SerializedName("EmployeeName")
        val name: String,
        @SerializedName("Designation")
        val designation: String,
        @SerializedName("EmployeeImage")
        val image: String,
        @SerializedName("Department")
        val department: String,
        @SerializedName("Email")
        val email: String,
        @SerializedName("MobileNo")
        val mobileNo: String
    )
}
