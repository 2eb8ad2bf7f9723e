/*
 * Fetches a student's report cards with one GET built from the user, authentication, device,
 * school and student ids, and reads the JSON answer into ReportCardApiModel with Gson.
 */
package com.prineren.essms.modules.reportCard

import com.google.gson.Gson
import com.prineren.essms.modules.reportCard.models.ReportCardApiModel
import com.prineren.essms.modules.reportCard.models.ReportCardGetRequestParam
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint
import com.prineren.remote.ServiceContract

object ReportCardApiService : BaseService(), ReportCardDataContract {
    override fun getReportCards(params: ReportCardGetRequestParam, responseCallBack: ApiResponseCallBack<ReportCardApiModel>) {
        val query = "UserId=${params.userId}&authenticationID=${params.authenticationId}&DeviceId=${params.deviceId}" +
                "&SchoolId=${params.schoolId}&StudentId=${params.studentId}"
        // An error goes to onError and a response to onSuccess; if both are null, no callback
        // runs.
        APIController(ServiceContract.get()).get(EndPoint.GetReportCard, query) { response, error ->
            if (error != null) responseCallBack.onError(error)
            else response?.let { responseCallBack.onSuccess(Gson().fromJson(it, ReportCardApiModel::class.java)) }
        }
    }
}
