package com.prineren.essms.modules.taskManagement

import com.google.gson.Gson
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.EndPoint
import com.prineren.remote.ServiceContract

/**
 * GETs the end point with the query; the answer, read by Gson as T, goes to onSuccess.
 */
inline fun <reified T> getTasksApi(endPoint: EndPoint, query: String, callBack: ApiResponseCallBack<T>) {
    APIController(ServiceContract.get()).get(endPoint, query) { response, error ->
        if (error != null) {
            callBack.onError(error)
        } else {
            response?.let { callBack.onSuccess(Gson().fromJson(it, T::class.java)) }
        }
    }
}
