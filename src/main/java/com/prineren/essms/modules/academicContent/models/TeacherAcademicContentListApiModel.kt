/*
 * Maps the teacher list's JSON reply with Gson. Each row under Table describes one content record
 * with its class, active dates, referrer and submission counts.
 */
package com.prineren.essms.modules.academicContent.models

import com.google.gson.annotations.SerializedName

/**
 * A teacher's content list; table is null when the server has no content.
 */
data class TeacherAcademicContentListApiModel(
    @SerializedName("Table")
    val table: List<Table>?
) {
    /**
     * Five fields are typed nullable and must be checked before use. The other fields are read as
     * non-null, but Gson can still leave them null when a key is absent.
     */
    data class Table(
        @SerializedName("RecordID")
        val recordID: Int,
        @SerializedName("Title")
        val title: String,
        @SerializedName("ClassSection")
        val classSection: String,
        @SerializedName("Description")
        val description: String,
        @SerializedName("SubmissionDate")
        val submissionDate: String?,
        @SerializedName("SubmissionStatus")
        val submissionStatus: String?,
        @SerializedName("ActiveFrom")
        val activeFrom: String,
        @SerializedName("ActiveTo")
        val activeTo: String?,
        @SerializedName("ActiveUpToStatus")
        val activeUpToStatus: String?,
        @SerializedName("ReferredBy")
        val referredBy: String,
        @SerializedName("TotalStudent")
        val totalStudent: Int,
        @SerializedName("SubmittedStudent")
        val submittedStudent: Int,
        @SerializedName("SubjectName")
        val subjectName: String?,
        @SerializedName("Type")
        val type: String
    )
}
