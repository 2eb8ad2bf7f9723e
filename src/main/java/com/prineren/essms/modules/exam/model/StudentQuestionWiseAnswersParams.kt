package com.prineren.essms.modules.exam.model

data class StudentQuestionWiseAnswersParams(
    val clientId: String,
    val deviceId: String,
    val credential: String,
    val attemptId: String
)
