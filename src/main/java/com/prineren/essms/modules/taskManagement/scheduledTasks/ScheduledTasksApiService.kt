/*
 * Fetches the scheduled tasks by handing the ScheduledTasks endpoint and a query of user, device
 * and authentication ids to the shared getTasksApi helper. The result reaches the caller through
 * its callback.
 */
package com.prineren.essms.modules.taskManagement.scheduledTasks

import com.prineren.essms.modules.taskManagement.getTasksApi
import com.prineren.essms.modules.taskManagement.models.ScheduledTasksGetRequestParam
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint

object ScheduledTasksApiService : BaseService(), ScheduledTaskDataContract {
    override fun getScheduledTasks(params: ScheduledTasksGetRequestParam, callBack: ApiResponseCallBack<ScheduledTasksApiModel>) =
        getTasksApi(EndPoint.ScheduledTasks, "UserID=${params.userId}&DeviceId=${params.deviceId}&authenticationID=${params.authenticationId}", callBack)
}
