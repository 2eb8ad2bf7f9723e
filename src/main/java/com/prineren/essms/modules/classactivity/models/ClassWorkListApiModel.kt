/*
 * Gson maps the class-work list response onto this holder, turning the StudentClassActivity array
 * and the Table1 array into two separate lists.
 */
package com.prineren.essms.modules.classactivity.models

import com.google.gson.annotations.SerializedName

data class ClassWorkListApiModel(
    @SerializedName("StudentClassActivity")
    var studentClassActivity: List<StudentClassActivity>,
    @SerializedName("Table1")
    var table1: List<Table1>
    ) {
    /**
     * Every field is nullable with a null default, so a key missing from the JSON leaves that
     * field null instead of failing the parse.
     */
    data class StudentClassActivity(
        @SerializedName("RecordID")

        var RecordID: Int? = null,
        @SerializedName("Title")

        var Title: String? = null,
        @SerializedName("Description")

        var Description: String? = null,
        @SerializedName("PeriodNo")

        var PeriodNo: String? = null,
        @SerializedName("SubjectName")

        var SubjectName: String? = null,
        @SerializedName("ActivityDate")

        var ActivityDate: String? = null,
        @SerializedName("Attachments")
        var Attachments: String? = null
    )

    /**
     * Each Table1 entry carries only a FileName.
     */
    data class Table1(
        @SerializedName("FileName")
        var FileName: String? = null
    )
}
