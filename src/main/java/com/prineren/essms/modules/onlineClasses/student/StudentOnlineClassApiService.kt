/*
 * Sends the student's two online class requests as GETs: one for the classes of a date, one that
 * marks the student in for a class. Both go through get(), which puts the common ids from
 * BaseParams first and then appends the request's own query. Gson parses the JSON answer into the
 * given type.
 */
package com.prineren.essms.modules.onlineClasses.student

import com.google.gson.Gson
import com.prineren.core.BaseParams
import com.prineren.essms.modules.onlineClasses.models.GetOnlineClassesGetRequestParam
import com.prineren.essms.modules.onlineClasses.models.StudentOnlineClassApiModel
import com.prineren.essms.modules.onlineClasses.models.UpdateOnlineApiModel
import com.prineren.essms.modules.onlineClasses.models.UpdateStudentOnlineStatusGetRequestParam
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint
import com.prineren.remote.ServiceContract

object StudentOnlineClassApiService : BaseService(), StudentOnlineClassesDataContract {
    override fun getOnlineClasses(param: GetOnlineClassesGetRequestParam, responseCallBack: ApiResponseCallBack<StudentOnlineClassApiModel>) =
        get(EndPoint.GetStudentOnlineClasses, param, "&CurrentDate=${param.currentDate}", StudentOnlineClassApiModel::class.java, responseCallBack)

    override fun updateInStatus(param: UpdateStudentOnlineStatusGetRequestParam, responseCallBack: ApiResponseCallBack<UpdateOnlineApiModel>) =
        get(EndPoint.UpdateOnlineInStatus, param, "&RecordId=${param.recordId}", UpdateOnlineApiModel::class.java, responseCallBack)

    private fun <T> get(endPoint: EndPoint, params: BaseParams, query: String, type: Class<T>, responseCallBack: ApiResponseCallBack<T>) {
        // Each extra query starts with '&' because it is appended directly after authenticationID.
        // For example, RecordId 12 makes the query end with "authenticationID=…&RecordId=12".
        val ids = with(params) { "UserID=$userId&StudentID=$studentId&SchoolID=$schoolId&DeviceId=$deviceId&authenticationID=$authenticationId" }
        APIController(ServiceContract.get()).get(endPoint, ids + query) { response, error ->
            when {
                error != null -> responseCallBack.onError(error)
                // When there is no error, only a non-null response is parsed. A null response
                // calls neither callback.
                response != null -> responseCallBack.onSuccess(Gson().fromJson(response, type))
            }
        }
    }
}
