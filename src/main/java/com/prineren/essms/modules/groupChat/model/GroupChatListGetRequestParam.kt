/*
 * Carries user, school, authentication and device identifiers as plain non-null strings.
 */
package com.prineren.essms.modules.groupChat.model

data class GroupChatListGetRequestParam (
    val userId: String,
    val urId: String,
    val schoolId: String,
    val authenticationId: String,
    val userType: String,
    val deviceId: String
)
