/*
 * The session ids and attempt id for the question-marks query.
 */
package com.prineren.essms.modules.exam.model

data class StudentQuestionWiseAnswersParams(
    val userId: String,
    val deviceId: String,
    val authenticationId: String,
    val attemptId: String
)
