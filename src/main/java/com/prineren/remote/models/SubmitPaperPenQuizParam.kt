/*
 * Four String identifiers for submitting a paper-and-pen quiz attempt.
 */
package com.prineren.remote.models

data class SubmitPaperPenQuizParam(
    val userID: String,
    val attemptID: String,
    val deviceId: String,
    val authenticationID: String
)
