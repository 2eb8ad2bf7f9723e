/*
 * Passes each add-task call straight to the data source given at construction, with the same
 * params and callback. The caller therefore receives whatever that source reports. Supplying
 * another AddTaskDataContract, such as a stub, changes where data comes from without touching
 * callers.
 */
package com.prineren.essms.modules.taskManagement.add

import com.prineren.essms.modules.taskManagement.models.GetTaskCategoriesGetRequestParams
import com.prineren.essms.modules.taskManagement.models.SaveTaskRequestParams
import com.prineren.essms.modules.taskManagement.models.TaskCategoryApiModel
import com.prineren.essms.modules.taskManagement.models.TaskDesignationApiModel
import com.prineren.essms.modules.taskManagement.models.TaskDesignationRequestParams
import com.prineren.essms.modules.taskManagement.models.TaskEmployeeApiModel
import com.prineren.essms.modules.taskManagement.models.TaskEmployeeRequestParams
import com.prineren.remote.ApiResponseCallBack
import org.json.JSONObject

class AddTaskRepository(private val datasource: AddTaskDataContract) {
    fun getCategories(params: GetTaskCategoriesGetRequestParams, callback: ApiResponseCallBack<TaskCategoryApiModel>) =
        datasource.getCategories(params, callback)

    fun getTaskEmployee(params: TaskEmployeeRequestParams, callback: ApiResponseCallBack<TaskEmployeeApiModel>) =
        datasource.getTaskEmployee(params, callback)

    fun getTaskDesignation(params: TaskDesignationRequestParams, callback: ApiResponseCallBack<TaskDesignationApiModel>) =
        datasource.getTaskDesignation(params, callback)

    /**
     * The save result arrives as the raw JSONObject from the server, with no model parsing on the
     * way.
     */
    fun saveTask(params: SaveTaskRequestParams, callback: ApiResponseCallBack<JSONObject>) =
        datasource.saveTask(params, callback)
}
