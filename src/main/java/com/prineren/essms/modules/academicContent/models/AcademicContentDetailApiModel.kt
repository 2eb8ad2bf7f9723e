/*
 * Maps a JSON object holding four arrays, keyed "Table" through "Table3", onto Kotlin data classes
 * through Gson's @SerializedName, with one nested class for each array's row shape. Gson fills
 * fields by reflection and does not enforce Kotlin null safety, so a missing key can leave a
 * non-null field null.
 */
package com.prineren.essms.modules.academicContent.models

import com.google.gson.annotations.SerializedName

/**
 * Only table3 is declared nullable, so callers must handle its absence; the other three lists are
 * typed non-null but still depend on the JSON including them.
 */
data class AcademicContentDetailApiModel(
    @SerializedName("Table")
    val table: List<Table>,
    @SerializedName("Table1")
    val table1: List<Table1>,
    @SerializedName("Table2")
    val table2: List<Table2>,
    @SerializedName("Table3")
    val table3: List<Table3>?
) {
    /**
     * Gson matches JSON keys case-sensitively, so mixed spellings such as "Recordid", "SessionID"
     * and "SessionId1" must stay exactly as written. The last five fields are nullable, and
     * marksObtained is a Float while maxMarks is an Int.
     */
    data class Table(
        @SerializedName("AdmissionNo")
        val admissionNo: String,
        @SerializedName("ClassSec")
        val classSec: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("MarksRequired")
        val marksRequired: Boolean,
        @SerializedName("MaxMarks")
        val maxMarks: Int,
        @SerializedName("recorddetailId")
        val recorddetailId: Int,
        @SerializedName("Recordid")
        val recordid: Int,
        @SerializedName("referredby")
        val referredby: String,
        @SerializedName("Requiredsubmission")
        val requiredsubmission: Boolean,
        @SerializedName("SchoolId")
        val schoolId: Int,
        @SerializedName("SessionID")
        val sessionID: Int,
        @SerializedName("SessionId1")
        val sessionId1: Int,
        @SerializedName("StuName")
        val stuName: String,
        @SerializedName("StudentId")
        val studentId: Long,
        @SerializedName("SubjectName")
        val subjectName: String,
        @SerializedName("SubmissionDate")
        val submissionDate: String,
        @SerializedName("Submitted")
        val submitted: Boolean,
        @SerializedName("Title")
        val title: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("ActiveFrom")
        val activeFrom: String?,
        @SerializedName("ActiveTo")
        val activeTo: String?,
        @SerializedName("TeacherRemark")
        val teacherRemark: String?,
        @SerializedName("MarksObtained")
        val marksObtained: Float?,
        @SerializedName("Rating")
        val rating: Int?,
        @SerializedName("Status")
        val status: String?
    )

    /**
     * Its "RecordID" key is spelled differently from Table's "Recordid" and is a separate key.
     */
    data class Table1(
        @SerializedName("AttachmentRecordID")
        val attachmentRecordID: Int,
        @SerializedName("FileName")
        val fileName: String,
        @SerializedName("RecordID")
        val recordID: Int
    )

    /**
     * Pairs a file URL with record detail and submission ids.
     */
    data class Table2(
        @SerializedName("FileURL")
        val fileURL: String,
        @SerializedName("RecordDetailID")
        val recordDetailID: Int,
        @SerializedName("SubmissionRecordID")
        val submissionRecordID: Int
    )

    /**
     * Shares the "FileURL" key with Table2, but the Kotlin property is named fileUrl, not fileURL.
     */
    data class Table3(
        @SerializedName("FileID")
        val fileId: Int,
        @SerializedName("FileURL")
        val fileUrl: String,
        @SerializedName("FileName")
        val fileName: String,
        @SerializedName("FileType")
        val fileType: String
    )
}
