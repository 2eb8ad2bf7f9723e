/*
 * Fetches a staff profile with one GET whose query holds the user, device and authentication ids,
 * and reads the JSON answer into StaffProfileApiModel with Gson.
 */
package com.prineren.essms.modules.profile.teacher

import com.google.gson.Gson
import com.prineren.essms.modules.profile.model.StaffProfileApiModel
import com.prineren.essms.modules.profile.model.StaffProfileParams
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint
import com.prineren.remote.ServiceContract

object StaffProfileApiService : BaseService(), StaffProfileDataContract {
    override fun getStaffProfile(params: StaffProfileParams, responseCallBack: ApiResponseCallBack<StaffProfileApiModel>) {
        // Keys keep their exact casing, with authenticationID beside UserId and DeviceId; values
        // go in unencoded.
        val query = "UserId=${params.userId}&DeviceId=${params.deviceId}&authenticationID=${params.authenticationId}"
        // An error goes to onError; a null response with no error calls neither callback.
        APIController(ServiceContract.get()).get(EndPoint.ViewProfile, query) { response, error ->
            if (error != null) responseCallBack.onError(error)
            else response?.let { responseCallBack.onSuccess(Gson().fromJson(it, StaffProfileApiModel::class.java)) }
        }
    }
}
