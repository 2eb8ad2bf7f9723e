package com.prineren.essms.modules.academicContent.models

/**
 * The content list request; "-1" and "01/01/1900" mean a filter that is not set.
 */
data class AcademicContentListRequestParams(
    val userId: String,
    val deviceId: String,
    val authenticationId: String,
    val schoolId: String,
    var optMode: String,
    val studentId: String,
    var subjectFilter: String,
    var dateFilter: String,
    var fromDate: String,
    var toDate: String,
    var status: String,
    var submissionFrom: String,
    var submissionTo: String,
    val type: String
)
