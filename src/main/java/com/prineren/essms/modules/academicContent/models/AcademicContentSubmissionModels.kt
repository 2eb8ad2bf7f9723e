package com.prineren.essms.modules.academicContent.models

/**
 * A student's submission of a content record.
 */
data class AcademicContentSubmissionModels(
    val marksObtained: Float,
    val rating: Int,
    val recordDetailID: Int,
    val recordID: Int,
    val remarks: String,
    val studentID: Int,
    val studentName: String,
    val submissionDate: String,
    val submitted: String,
    val className: String,
    val sectionName: String,
    val classSection: String,
    val streamName: String,
    val status: String?
)
