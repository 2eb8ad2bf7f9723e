/*
 * The session, school and student ids sent with both test-grid queries.
 */
package com.prineren.essms.modules.exam.model

data class ExamGridGetRequestParam(
    val userId: String,
    val deviceId: String,
    val authenticationId: String,
    val schoolId: String,
    val studentId: String
)
