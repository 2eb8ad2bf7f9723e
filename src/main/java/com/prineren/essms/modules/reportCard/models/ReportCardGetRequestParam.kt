/*
 * Ids that ReportCardApiService writes into the report card query.
 */
package com.prineren.essms.modules.reportCard.models

data class ReportCardGetRequestParam(
    val userId: String,
    val authenticationId: String,
    val deviceId: String,
    val schoolId: String,
    val studentId: String
)
