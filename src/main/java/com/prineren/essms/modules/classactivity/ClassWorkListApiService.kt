/*
 * Fetches a student's class activity list with an HTTP GET and turns the JSON reply into a
 * ClassWorkListApiModel using Gson. The request fields are joined into a query string and sent by
 * APIController to EndPoint.StudentClassActivity. The parsed model or the error goes back through
 * the caller's ApiResponseCallBack.
 */
package com.prineren.essms.modules.classactivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prineren.essms.modules.classactivity.models.ClassWorkListApiModel
import com.prineren.essms.modules.classactivity.models.ClassWorkListGetRequestParams
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint
import com.prineren.remote.ServiceContract

object ClassWorkListApiService : BaseService(), ClassWorkListDataContract {


    override fun getClassActivityList(
        params: ClassWorkListGetRequestParams,
        responseCallBack: ApiResponseCallBack<ClassWorkListApiModel>
    ) {
        // Values are put into the query text just as they are given, and the field order here is
        // the order that is sent.
        val query =
            "Userid=${params.userId}&StudentId=${params.studentId}&DeviceId=${params.deviceId}&authenticationID=${params.authenticationId}&SessionID=${params.sessionId}"

        APIController(ServiceContract.get()).get(EndPoint.StudentClassActivity, query) { response, error ->
            if(error!=null){
                responseCallBack.onError(error)
            }else if(response!=null){
                val type = object : TypeToken<ClassWorkListApiModel>() {}.type
                val model = Gson().fromJson<ClassWorkListApiModel>(response, type)
                responseCallBack.onSuccess(model)
            }
        }

    }


}
