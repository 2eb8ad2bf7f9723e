/*
 * Gson model for a list of single-Boolean permission entries under the JSON key Permissions.
 */
package com.prineren.essms.modules.attendance.model

import com.google.gson.annotations.SerializedName

data class MarkAttendancePermissionApiModel(
    @SerializedName("Permissions")
    val permissions: List<Permissions>
) {
    data class Permissions(
        @SerializedName("permission")
        val permission: Boolean
    )
}
