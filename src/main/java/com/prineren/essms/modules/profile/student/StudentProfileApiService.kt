/*
 * Fetches a student's profile with one GET built from the request parameters and reads the JSON
 * answer into StudentProfileApiModel with Gson for the callback.
 */
package com.prineren.essms.modules.profile.student

import com.google.gson.Gson
import com.prineren.essms.modules.profile.model.StudentProfileApiModel
import com.prineren.essms.modules.profile.model.StudentProfileGetRequestParam
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint
import com.prineren.remote.ServiceContract

object StudentProfileApiService : BaseService(), StudentProfileDataContract {
    override fun getProfile(params: StudentProfileGetRequestParam, responseCallBack: ApiResponseCallBack<StudentProfileApiModel>) {
        // Keys keep their exact casing, e.g. authenticationID beside UserId, and values go in
        // unencoded.
        val query = "StudentId=${params.studentId}&Type=${params.type}&UserId=${params.userId}" +
                "&authenticationID=${params.authenticationId}&DeviceId=${params.deviceId}"
        // An error goes to onError; with a null response and no error, no callback runs.
        APIController(ServiceContract.get()).get(EndPoint.StudentProfile, query) { response, error ->
            if (error != null) responseCallBack.onError(error)
            else response?.let { responseCallBack.onSuccess(Gson().fromJson(it, StudentProfileApiModel::class.java)) }
        }
    }
}
