/*
 * Sends a change-password request as a multipart form and hands the parsed reply to the caller's
 * callback. changePassword builds the form fields from the params and posts them with no files to
 * EndPoint.ChangePassword. It then either forwards the error or parses the body with Gson into
 * ChangePasswordApiModel.
 */
package com.prineren.essms.modules.changePassword

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint
import com.prineren.remote.MultiPartEntity
import com.prineren.remote.ServiceContract

object ChangePasswordApiService : BaseService(), ChangePasswordContract {

    override fun changePassword(
        params: ChangePasswordGetParams,
        responseCallBack: ApiResponseCallBack<ChangePasswordApiModel>
    ){

        val multiPart = MultiPartEntity(
            arrayListOf(),
            "",
            createChangePassParams(params)
        )

        APIController(ServiceContract.get()).multiPart(EndPoint.ChangePassword, multiPart){ response, error ->

            error?.run {
                responseCallBack.onError(this)

                // Returning here keeps an errored call out of the parsing branch, so one response
                // never reaches both onError and onSuccess.
                return@multiPart
            }

            response?.let {

                val apiModel: ChangePasswordApiModel = Gson().fromJson(
                    it,
                    object : TypeToken<ChangePasswordApiModel>() {}.type
                )

                responseCallBack.onSuccess(apiModel)
            }
        }

    }



    /**
     * Puts each param under the form key the endpoint reads, e.g. oldPassword under OldPassword.
     */
    private fun createChangePassParams(params: ChangePasswordGetParams): HashMap<String, String> = hashMapOf<String, String>().also { map ->
        map["UserId"] = params.userId
        map["DeviceId"] = params.deviceId
        map["OldPassword"] = params.oldPassword
        map["NewPassword"] = params.newPassword

    }
}
