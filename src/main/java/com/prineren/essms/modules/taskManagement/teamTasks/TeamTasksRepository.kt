/*
 * Forwards the team-tasks request unchanged to the data source given at construction, so the
 * source can be swapped without touching callers.
 */
package com.prineren.essms.modules.taskManagement.teamTasks

import com.prineren.essms.modules.taskManagement.models.TeamTaskApiModel
import com.prineren.essms.modules.taskManagement.models.TeamTasksGetRequestParam
import com.prineren.remote.ApiResponseCallBack

class TeamTasksRepository(private val datasource: TeamTaskDataContract) {
    fun getTeamTasks(params: TeamTasksGetRequestParam, callBack: ApiResponseCallBack<TeamTaskApiModel>) =
        datasource.getTeamTasks(params, callBack)
}
