/*
 * Holds the student list returned by the online-classes API; Gson fills each field from the JSON
 * key named in its @SerializedName annotation.
 */
package com.prineren.essms.modules.onlineClasses.models

import com.google.gson.annotations.SerializedName

data class OnlineClassStudentsApiModel(
    @SerializedName("StudentList")
    val studentList: List<Student>
) {
    /**
     * Each entry carries a numeric studentId as a Long, and every other field as a plain string.
     */
    data class Student(
        @SerializedName("AdmissionNo")
        val admissionNo: String,
        @SerializedName("ClassSection")
        val classSection: String,
        @SerializedName("FatherName")
        val fatherName: String,
        @SerializedName("StudentId")
        val studentId: Long,
        @SerializedName("StudentName")
        val studentName: String
    )
}
