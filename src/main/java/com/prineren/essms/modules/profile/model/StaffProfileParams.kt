/*
 * Ids that StaffProfileApiService writes into the staff profile query.
 */
package com.prineren.essms.modules.profile.model

data class StaffProfileParams(
    val userId: String,
    val deviceId: String,
    val authenticationId: String
)
