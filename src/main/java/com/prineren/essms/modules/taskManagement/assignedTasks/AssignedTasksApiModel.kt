/*
 * Wraps the list of tasks that the assigned-tasks reply carries under its MyTask key.
 */
package com.prineren.essms.modules.taskManagement.assignedTasks

import com.google.gson.annotations.SerializedName
import com.prineren.essms.modules.taskManagement.models.TaskModel

data class AssignedTasksApiModel(
    @SerializedName("MyTask") val myTask: List<TaskModel> = listOf()
)
