/*
 * Fetches the health record with a GET. The query carries the user, authentication, device, school
 * and student ids from the params. Gson parses the JSON body into HealthRecordApiModel.
 */
package com.prineren.essms.modules.healthRecord

import com.google.gson.Gson
import com.prineren.essms.modules.healthRecord.model.GetHealthRecordRequestParams
import com.prineren.essms.modules.healthRecord.model.HealthRecordApiModel
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint
import com.prineren.remote.ServiceContract

object HealthRecordApiService : BaseService(), HealthRecordDataContract {
    override fun getHealthRecord(params: GetHealthRecordRequestParams, responseCallBack: ApiResponseCallBack<HealthRecordApiModel>) {
        val query = "UserId=${params.userId}&authenticationID=${params.authId}&DeviceId=${params.deviceToken}" +
                "&SchoolId=${params.schoolId}&StudentId=${params.studentId}"
        // An error goes to onError. Otherwise a body is parsed and passed to onSuccess. A null
        // body with no error calls neither callback.
        APIController(ServiceContract.get()).get(EndPoint.GetHealthRecord, query) { body, error ->
            if (error != null) responseCallBack.onError(error)
            else body?.let { responseCallBack.onSuccess(Gson().fromJson(it, HealthRecordApiModel::class.java)) }
        }
    }
}
