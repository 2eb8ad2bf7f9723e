/*
 * Maps the student list's JSON reply onto Kotlin types through Gson's SerializedName annotations,
 * with the rows held under the Table key.
 */
package com.prineren.essms.modules.academicContent.models

import com.google.gson.annotations.SerializedName

/**
 * A student's content list; table is null when the server has no content.
 */
data class StudentAcademicContentListApiModel(
    @SerializedName("Table")
    val table: List<Table>?
) {
    /**
     * One content row. Gson fills these fields by the JSON names in the annotations and does not
     * go through the Kotlin constructor, so a missing key leaves a non-null String field null at
     * runtime.
     */
    data class Table(
        @SerializedName("RecordID")
        val recordid: Int,
        @SerializedName("Title")
        val title: String,
        @SerializedName("SubmissionDate")
        val submissionDate: String,
        @SerializedName("SubjectName")
        val subjectName: String,
        @SerializedName("ActiveFrom")
        val activeFrom: String,
        @SerializedName("Description")
        val description: String,
        @SerializedName("MaxMarks")
        val maxMarks: Int,
        @SerializedName("Submitted")
        val submitted: String,
        @SerializedName("RequiredSubmission")
        val requiredsubmission: Boolean,
        @SerializedName("Type")
        val type: String
    )
}
