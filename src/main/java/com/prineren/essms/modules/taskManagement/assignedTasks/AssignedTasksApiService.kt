/*
 * Fetches the user's assigned tasks by handing the AssignedTasks endpoint and a query of user,
 * device and authentication ids to the shared getTasksApi helper. The helper reports the result
 * through the caller's callback.
 */
package com.prineren.essms.modules.taskManagement.assignedTasks

import com.prineren.essms.modules.taskManagement.getTasksApi
import com.prineren.essms.modules.taskManagement.models.AssignedTasksGetRequestParam
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint

object AssignedTasksApiService : BaseService(), AssignedTaskDataContract {
    override fun getAssignedTasks(params: AssignedTasksGetRequestParam, callBack: ApiResponseCallBack<AssignedTasksApiModel>) =
        getTasksApi(EndPoint.AssignedTasks, "UserID=${params.userId}&DeviceId=${params.deviceId}&authenticationID=${params.authenticationId}", callBack)
}
