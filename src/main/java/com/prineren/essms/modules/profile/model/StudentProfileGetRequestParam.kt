package com.prineren.essms.modules.profile.model

/**
 * type names the kind of profile asked for ("GetStudentInfo").
 */
data class StudentProfileGetRequestParam(
    val studentId: String,
    val type: String,
    val userId: String,
    val authenticationId: String,
    val deviceId: String
)
