/*
 * Wraps the team tasks that the reply lists under its TeamTask key.
 */
package com.prineren.essms.modules.taskManagement.models

import com.google.gson.annotations.SerializedName

data class TeamTaskApiModel(
    @SerializedName("TeamTask") val teamTasks: List<TaskModel> = listOf()
)
