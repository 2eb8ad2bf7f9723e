/*
 * Fetches the team's tasks by handing the TeamTasks endpoint and a query of user, device and
 * authentication ids to the shared getTasksApi helper. The helper delivers the result or error to
 * the caller's callback.
 */
package com.prineren.essms.modules.taskManagement.teamTasks

import com.prineren.essms.modules.taskManagement.getTasksApi
import com.prineren.essms.modules.taskManagement.models.TeamTaskApiModel
import com.prineren.essms.modules.taskManagement.models.TeamTasksGetRequestParam
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint

object TeamTasksApiService : BaseService(), TeamTaskDataContract {
    override fun getTeamTasks(params: TeamTasksGetRequestParam, callBack: ApiResponseCallBack<TeamTaskApiModel>) =
        getTasksApi(EndPoint.TeamTasks, "UserID=${params.userId}&DeviceId=${params.deviceId}&authenticationID=${params.authenticationId}", callBack)
}
