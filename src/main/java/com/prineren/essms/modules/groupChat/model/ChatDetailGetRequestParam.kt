/*
 * Request values for fetching one group chat's messages, identified by groupChatId, with a
 * last-access timestamp string.
 */
package com.prineren.essms.modules.groupChat.model

data class ChatDetailGetRequestParam(
    val userId: String,
    val schoolId: String,
    val authenticationId: String,
    val userType: String,
    val deviceId: String,
    val groupChatId: String,
    val lastaccessTimeStamp: String
)
