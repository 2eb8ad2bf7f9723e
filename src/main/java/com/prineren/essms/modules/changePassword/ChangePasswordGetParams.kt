/*
 * Input for one change-password request, which the service turns into form fields.
 */
package com.prineren.essms.modules.changePassword

data class ChangePasswordGetParams(
    val userId: String,
    val deviceId: String,
    val oldPassword: String,
    val newPassword: String

)
