/*
 * Declares the assigned-tasks fetch, answered through its callback. get() returns the
 * AssignedTasksApiService object as the implementation.
 */
package com.prineren.essms.modules.taskManagement.assignedTasks

import com.prineren.essms.modules.taskManagement.models.AssignedTasksGetRequestParam
import com.prineren.remote.ApiResponseCallBack

interface AssignedTaskDataContract {
    fun getAssignedTasks(params: AssignedTasksGetRequestParam, callBack: ApiResponseCallBack<AssignedTasksApiModel>)

    companion object {
        fun get(): AssignedTaskDataContract = AssignedTasksApiService
    }
}
