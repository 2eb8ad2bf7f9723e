/*
 * Maps the designations reply: a Designation list of id and name pairs read from DesignationID and
 * DesignationName.
 */
package com.prineren.essms.modules.taskManagement.models

import com.google.gson.annotations.SerializedName

data class TaskDesignationApiModel(
    @SerializedName("Designation") val designation: List<Designation> = listOf()
) {
    data class Designation(
        @SerializedName("DesignationID") val id: Int,
        @SerializedName("DesignationName") val name: String
    )
}
