/*
 * Declares the add-task data calls, each of which answers through an ApiResponseCallBack rather
 * than a return value. get() binds the interface to AddTaskApiService, so code that depends only
 * on the interface can be handed another source.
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

interface AddTaskDataContract {
    fun getCategories(params: GetTaskCategoriesGetRequestParams, callback: ApiResponseCallBack<TaskCategoryApiModel>)
    fun getTaskEmployee(params: TaskEmployeeRequestParams, callback: ApiResponseCallBack<TaskEmployeeApiModel>)
    fun getTaskDesignation(params: TaskDesignationRequestParams, callback: ApiResponseCallBack<TaskDesignationApiModel>)
    fun saveTask(params: SaveTaskRequestParams, callback: ApiResponseCallBack<JSONObject>)

    companion object {
        // Returns the single AddTaskApiService object, so every caller of get() shares one
        // instance.
        fun get(): AddTaskDataContract = AddTaskApiService
    }
}
