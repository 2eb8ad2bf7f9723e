/*
 * Holds a two-part attendance response that Gson fills from JSON. The first result set carries
 * day-level counts and an optional message. The second holds one row per student, with status
 * codes and leave details. Both lists are nullable, so either set may be missing from a response.
 */
package com.prineren.essms.modules.attendance.model

import com.google.gson.annotations.SerializedName

data class AttendanceStudentsListApiModel(
    @SerializedName("Table")
    val table: List<Table>?,
    @SerializedName("Table1")
    val table1: List<Table1>?
) {
    /**
     * Holds the summary counts for the day; the JSON key Column1 is mapped to the message field.
     */
    data class Table(
        @SerializedName("Absent")
        val absent: Int,
        @SerializedName("FullDay")
        val fullDay: Int,
        @SerializedName("HalfDay")
        val halfDay: Int,
        @SerializedName("Present")
        val present: Int,
        @SerializedName("TotalCount")
        val totalCount: Int,
        @SerializedName("Column1")
        val message: String?
    )


    /**
     * Describes one student's row: a status text with its numeric value, the IIhalfStatus pair
     * alongside them, and a Long student id.
     */
    data class Table1(
        @SerializedName("AdmissionNo")
        val admissionNo: String,
        @SerializedName("Application")
        val application: String,
        @SerializedName("FatherName")
        val fatherName: String,
        @SerializedName("IIhalfStatus")
        val iIhalfStatus: String,
        @SerializedName("IIhalfStatusVal")
        val iIhalfStatusVal: Int,
        @SerializedName("leaveID")
        val leaveID: Int,
        @SerializedName("Name")
        val name: String,
        @SerializedName("Remark")
        val remark: String,
        @SerializedName("RollNo")
        val rollNo: Int,
        @SerializedName("Status")
        val status: String,
        @SerializedName("StatusVal")
        val statusVal: Int,
        @SerializedName("StudentId")
        val studentId: Long
    )
}
