/*
 * Values for saving attempted questions, all Strings, including the marks and attempted counts.
 */
package com.prineren.remote.models

data class SaveAttemptedQuestionsGetRequestParams(
    val userId: String,
    val deviceId: String,
    val authenticationId: String,
    val recordId: String,
    val marks: String,
    val attempted: String
)
