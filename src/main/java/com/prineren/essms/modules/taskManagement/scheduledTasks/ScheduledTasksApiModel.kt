/*
 * Wraps the scheduled tasks that the reply lists under its ScheduledTask key.
 */
package com.prineren.essms.modules.taskManagement.scheduledTasks

import com.google.gson.annotations.SerializedName
import com.prineren.essms.modules.taskManagement.models.TaskModel

data class ScheduledTasksApiModel(
    @SerializedName("ScheduledTask") val scheduledTask: List<TaskModel> = listOf()
)
