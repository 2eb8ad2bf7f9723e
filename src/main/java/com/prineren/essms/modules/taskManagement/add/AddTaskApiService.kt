/*
 * Carries the add-task screen's four server calls. Three are lookups that pass the session fields
 * as a query string to the shared getTasksApi helper. The fourth, saveTask, posts the task as a
 * JSON body. Each result or error reaches the caller only through the callback it passed in, never
 * as a return value. AddTaskDataContract.get() hands out this object.
 */
package com.prineren.essms.modules.taskManagement.add

import com.google.gson.Gson
import com.prineren.essms.modules.taskManagement.getTasksApi
import com.prineren.essms.modules.taskManagement.models.GetTaskCategoriesGetRequestParams
import com.prineren.essms.modules.taskManagement.models.SaveTaskRequestParams
import com.prineren.essms.modules.taskManagement.models.TaskCategoryApiModel
import com.prineren.essms.modules.taskManagement.models.TaskDesignationApiModel
import com.prineren.essms.modules.taskManagement.models.TaskDesignationRequestParams
import com.prineren.essms.modules.taskManagement.models.TaskEmployeeApiModel
import com.prineren.essms.modules.taskManagement.models.TaskEmployeeRequestParams
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint
import com.prineren.remote.ServiceContract
import org.json.JSONObject

object AddTaskApiService : BaseService(), AddTaskDataContract {
    /**
     * The query carries UserID, DeviceId, authenticationID and SchoolID in that order, with each
     * value placed into the string as it stands.
     */
    override fun getCategories(params: GetTaskCategoriesGetRequestParams, callback: ApiResponseCallBack<TaskCategoryApiModel>) =
        getTasksApi(EndPoint.GetTaskCategories, "UserID=${params.user_id}&DeviceId=${params.device_id}&authenticationID=${params.auth_id}&SchoolID=${params.schoolID}", callback)

    override fun getTaskEmployee(params: TaskEmployeeRequestParams, callback: ApiResponseCallBack<TaskEmployeeApiModel>) =
        getTasksApi(EndPoint.TasksEmployee, "UserID=${params.user_id}&DeviceId=${params.device_id}&authenticationID=${params.auth_id}&SchoolID=${params.schoolID}", callback)

    /**
     * Unlike the other two lookups, this query has no SchoolID, because
     * TaskDesignationRequestParams carries none.
     */
    override fun getTaskDesignation(params: TaskDesignationRequestParams, callback: ApiResponseCallBack<TaskDesignationApiModel>) =
        getTasksApi(EndPoint.TaskDesignation, "UserID=${params.user_id}&DeviceId=${params.device_id}&authenticationID=${params.auth_id}", callback)

    /** Posts the task as JSON; the server's answer goes to onSuccess. */
    override fun saveTask(params: SaveTaskRequestParams, callback: ApiResponseCallBack<JSONObject>) {
        // Gson turns params into a JSON string, which JSONObject parses back into the request
        // body. When error is set it goes to onError and any response is dropped.
        APIController(ServiceContract.get()).post(EndPoint.SaveTask, JSONObject(Gson().toJson(params))) { response, error ->
            if (error != null) callback.onError(error) else callback.onSuccess(response)
        }
    }
}
