/*
 * Values of an attendance student-list request, every one a String, including the date attDate and
 * the data field.
 */
package com.prineren.remote.models

data class GetAttendanceStudentListGetRequestParam(
    val userId: String,
    val deviceId: String,
    val authenticationId: String,
    val schoolId: String,
    val sessionId: String,
    val classId: String,
    val sectionId: String,
    val attDate: String,
    val data: String
)
