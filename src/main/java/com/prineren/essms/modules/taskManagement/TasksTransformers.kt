/*
 * The three public functions each pick one task list out of their API model and pass it to the
 * shared transform, so scheduled, assigned and team tasks become the same TasksItem rows.
 */
package com.prineren.essms.modules.taskManagement

import com.prineren.essms.modules.taskManagement.assignedTasks.AssignedTasksApiModel
import com.prineren.essms.modules.taskManagement.models.TaskModel
import com.prineren.essms.modules.taskManagement.models.TasksItem
import com.prineren.essms.modules.taskManagement.models.TeamTaskApiModel
import com.prineren.essms.modules.taskManagement.scheduledTasks.ScheduledTasksApiModel

// Transforms the task lists' API models into list items
object TasksTransformers {
    fun transformScheduledTaskToTasksItem(model: ScheduledTasksApiModel) = transform(model.scheduledTask)

    fun transformAssignedTasksToTasksItem(model: AssignedTasksApiModel) = transform(model.myTask)

    fun transformTeamTasksToTasksItem(model: TeamTaskApiModel) = transform(model.teamTasks)

    /**
     * Null fields become empty strings, so no row shows null; order is kept, and an empty list
     * gives an empty one.
     */
    private fun transform(tasks: List<TaskModel>) = tasks.map {
        TasksItem(
            taskId = it.taskId.orEmpty(),
            category = it.category.orEmpty(),
            task = it.task.orEmpty(),
            delay = it.delay.orEmpty(),
            dueOn = it.dueOn.orEmpty(),
            assignedTo = it.assignedTo.orEmpty()
        )
    }
}
