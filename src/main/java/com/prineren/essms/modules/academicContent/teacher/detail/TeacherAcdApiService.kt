/*
 * Fetches one content record's teacher detail with a GET request and parses the reply into
 * TeacherAcademicContentDetailApiModel with Gson. The result or error goes to the caller's
 * callback.
 */
package com.prineren.essms.modules.academicContent.teacher.detail

import com.google.gson.Gson
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentDetailApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentDetailRequestParams
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint
import com.prineren.remote.ServiceContract

object TeacherAcdApiService : BaseService(), TeacherAcdDataContract {
    override fun getTeacherAcademicContentDetail(params: TeacherAcademicContentDetailRequestParams, apiResponseCallBack: ApiResponseCallBack<TeacherAcademicContentDetailApiModel>) {
        // The query carries the caller's identity fields plus AcdRecordID, which is the only field
        // that picks the record.
        val query = "UserID=${params.userId}&DeviceId=${params.deviceId}&authenticationID=${params.authenticationId}&AcdRecordID=${params.acdRecordId}"
        APIController(ServiceContract.get()).get(EndPoint.GetTeacherAcademicContentDetail, query) { response, error ->
            if (error != null) {
                apiResponseCallBack.onError(error)
            } else {
                // This runs only when error is null, so exactly one callback method runs per
                // request.
                apiResponseCallBack.onSuccess(Gson().fromJson(response, TeacherAcademicContentDetailApiModel::class.java))
            }
        }
    }
}
