/*
 * Declares the team-tasks fetch, which answers through its callback rather than a return value.
 * get() supplies the TeamTasksApiService object as the implementation.
 */
package com.prineren.essms.modules.taskManagement.teamTasks

import com.prineren.essms.modules.taskManagement.models.TeamTaskApiModel
import com.prineren.essms.modules.taskManagement.models.TeamTasksGetRequestParam
import com.prineren.remote.ApiResponseCallBack

interface TeamTaskDataContract {
    fun getTeamTasks(params: TeamTasksGetRequestParam, callBack: ApiResponseCallBack<TeamTaskApiModel>)

    companion object {
        fun get(): TeamTaskDataContract = TeamTasksApiService
    }
}
