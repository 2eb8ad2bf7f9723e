/*
 * The session and student ids for the date-sheet query.
 */
package com.prineren.essms.modules.exam.model

data class ExamDateSheetParams(
    val userId: String,
    val deviceId: String,
    val authenticationId: String,
    val studentId: String
)
