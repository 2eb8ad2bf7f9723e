/*
 * Identifies the caller and the content record whose teacher detail is requested.
 */
package com.prineren.essms.modules.academicContent.models

data class TeacherAcademicContentDetailRequestParams(
    val userId: String,
    val deviceId: String,
    val authenticationId: String,
    val acdRecordId: String
)
