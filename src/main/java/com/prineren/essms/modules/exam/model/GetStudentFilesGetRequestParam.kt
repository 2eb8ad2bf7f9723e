/*
 * The session ids and attempt id for the answer-files query.
 */
package com.prineren.essms.modules.exam.model

data class GetStudentFilesGetRequestParam(
    val userId: String,
    val deviceId: String,
    val authenticationId: String,
    val attemptId: String
)
