/*
 * Maps the teacher detail JSON reply with Gson: the record's attachment file names, plus one entry
 * per student with that student's marks, rating, remarks and submission state.
 * AcademicContentSubmissionRepository requests this model through TeacherAcdDataContract, and the
 * submission list is built from studentDetails.
 */
package com.prineren.essms.modules.academicContent.models

import com.google.gson.annotations.SerializedName

/**
 * A content record as its teacher sees it: its attachments and its students' submissions.
 */
data class TeacherAcademicContentDetailApiModel(
    @SerializedName("Attachments")
    val attachments: List<Attachment>,
    @SerializedName("StudentDetails")
    val studentDetails: List<StudentDetail>
) {
    /**
     * Header fields of a content record. The JSON key RecordID lands in uploadID, and subjectName
     * is the only field typed nullable.
     */
    data class ContentDetail(
        @SerializedName("RecordID")
        val uploadID: Int,
        @SerializedName("Title")
        val title: String,
        @SerializedName("Description")
        val description: String,
        @SerializedName("SubmissionDate")
        val submissionDate: String,
        @SerializedName("ActiveFrom")
        val activeFrom: String,
        @SerializedName("ActiveTo")
        val activeTo: String,
        @SerializedName("ReferredBy")
        val referredBy: String,
        @SerializedName("TotalStudent")
        val totalStudent: Int,
        @SerializedName("SubmittedStudent")
        val submittedStudent: Int,
        @SerializedName("SubjectName")
        val subjectName: String?
    )

    /**
     * Only the file name of each attachment is mapped; Gson ignores any other keys in the JSON.
     */
    data class Attachment(
        @SerializedName("FileName")
        val fileName: String
    )

    /**
     * One student's submission. recordDetailID identifies the submission itself, while recordID is
     * the parent content record. statusName comes from the StatusName key and may be null.
     */
    data class StudentDetail(
        @SerializedName("MarksObtained")
        val marksObtained: Float,
        @SerializedName("Rating")
        val rating: Int,
        @SerializedName("RecordDetailID")
        val recordDetailID: Int,
        @SerializedName("RecordID")
        val recordID: Int,
        @SerializedName("Remarks")
        val remarks: String,
        @SerializedName("StudentID")
        val studentID: Int,
        @SerializedName("StudentName")
        val studentName: String,
        @SerializedName("SubmissionDate")
        val submissionDate: String,
        @SerializedName("Submitted")
        val submitted: String,
        @SerializedName("ClassName")
        val className: String,
        @SerializedName("SectionName")
        val sectionName: String,
        @SerializedName("ClassSection")
        val classSection: String,
        @SerializedName("StreamName")
        val streamName: String,
        @SerializedName("StatusName")
        val statusName: String?
    )
}
