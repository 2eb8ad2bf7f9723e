package com.prineren.essms.modules.taskManagement.models

import com.google.gson.annotations.SerializedName

/**
 * One task of the scheduled, assigned and team lists.
 */
data class TaskModel(
    @SerializedName("TaskID") val taskId: String? = null,
    @SerializedName("CategoryName") val category: String? = null,
    @SerializedName("Task") val task: String? = null,
    @SerializedName("Delay") val delay: String? = null,
    @SerializedName("DueOn") val dueOn: String? = null,
    @SerializedName("AssignedTo") val assignedTo: String? = null
)
