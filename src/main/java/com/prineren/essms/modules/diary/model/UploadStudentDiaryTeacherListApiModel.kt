/*
 * Gson model of the TeacherList answer, one entry per teacher with that teacher's name and
 * employee number.
 */
package com.prineren.essms.modules.diary.model

import com.google.gson.annotations.SerializedName

class UploadStudentDiaryTeacherListApiModel(
    @SerializedName("TeacherList")
    val teacherList: List<Teacher>
) {
    class Teacher(
        @SerializedName("Teacher") val teacher: String,
        @SerializedName("EmployeeNo") val employeeNo: String
    )
}
