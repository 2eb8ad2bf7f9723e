/*
 * The ids sent as the query of the health record request.
 */
package com.prineren.essms.modules.healthRecord.model

data class GetHealthRecordRequestParams(
    val userId: String,
    val authId: String,
    val deviceToken: String,
    val schoolId: String,
    val studentId: String
)
