package com.prineren.essms.modules.academicContent.models

import com.prineren.essms.modules.academicContent.AcademicContentStatus

/**
 * acdRecordId is the submission's record detail id.
 */
data class AcademicContentStatusUpdateParams(
    val userId: String,
    val deviceId: String,
    val authenticationId: String,
    val acdRecordId: String,
    val status: AcademicContentStatus
)
