/*
 * Values for saving a checked answer sheet, all Strings, identifying the attempt, the record and
 * the file.
 */
package com.prineren.remote.models

data class SaveCheckedAnswerSheetRequestParam(
    val userId: String,
    val attemptId: String,
    val deviceId: String,
    val authenticationId: String,
    val recordId: String,
    val fileId: String,
    val fullFileName: String
)
