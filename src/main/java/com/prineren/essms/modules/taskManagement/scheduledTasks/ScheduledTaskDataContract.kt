/*
 * Declares the scheduled-tasks fetch, answered through its callback. get() supplies the
 * ScheduledTasksApiService object as the implementation.
 */
package com.prineren.essms.modules.taskManagement.scheduledTasks

import com.prineren.essms.modules.taskManagement.models.ScheduledTasksGetRequestParam
import com.prineren.remote.ApiResponseCallBack

interface ScheduledTaskDataContract {
    fun getScheduledTasks(params: ScheduledTasksGetRequestParam, callBack: ApiResponseCallBack<ScheduledTasksApiModel>)

    companion object {
        fun get(): ScheduledTaskDataContract = ScheduledTasksApiService
    }
}
