/*
 * Forwards the scheduled-tasks request unchanged to the data source given at construction, so the
 * source can be swapped without touching callers.
 */
package com.prineren.essms.modules.taskManagement.scheduledTasks

import com.prineren.essms.modules.taskManagement.models.ScheduledTasksGetRequestParam
import com.prineren.remote.ApiResponseCallBack

class ScheduledTasksRepository(private val datasource: ScheduledTaskDataContract) {
    fun getScheduledTasks(params: ScheduledTasksGetRequestParam, callBack: ApiResponseCallBack<ScheduledTasksApiModel>) =
        datasource.getScheduledTasks(params, callBack)
}
