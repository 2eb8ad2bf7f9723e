/*
 * Forwards the assigned-tasks request to the data source it was built with, so the source can be
 * swapped without changing callers.
 */
package com.prineren.essms.modules.taskManagement.assignedTasks

import com.prineren.essms.modules.taskManagement.models.AssignedTasksGetRequestParam
import com.prineren.remote.ApiResponseCallBack

class AssignedTasksRepository(private val datasource: AssignedTaskDataContract) {
    fun getAssignedTasks(params: AssignedTasksGetRequestParam, callBack: ApiResponseCallBack<AssignedTasksApiModel>) =
        datasource.getAssignedTasks(params, callBack)
}
