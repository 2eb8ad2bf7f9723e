/*
 * Sends a submission's new status to the server as a JSON POST body and reports the outcome
 * through the caller's callback. It is the only call in this module's services that writes rather
 * than reads.
 */
package com.prineren.essms.modules.academicContent.teacher.submissionsList

import com.google.gson.Gson
import com.prineren.essms.modules.academicContent.models.AcademicContentStatusUpdateApiModel
import com.prineren.essms.modules.academicContent.models.AcademicContentStatusUpdateParams
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint
import com.prineren.remote.ServiceContract
import org.json.JSONObject

object AcademicContentSubmissionApiService : BaseService(), AcademicContentSubmissionDataContract {
    override fun updateStatus(params: AcademicContentStatusUpdateParams, apiResponseCallBack: ApiResponseCallBack<AcademicContentStatusUpdateApiModel>) {
        // The status is sent as its title text. AcdRecordID here is the submission's record detail
        // id, not the parent record id.
        val body = JSONObject()
            .put("UserID", params.userId)
            .put("DeviceId", params.deviceId)
            .put("authenticationID", params.authenticationId)
            .put("AcdRecordID", params.acdRecordId)
            .put("Status", params.status.title)
        APIController(ServiceContract.get()).post(EndPoint.AcademicContentStatusUpdate, body) { response, error ->
            if (error != null) {
                apiResponseCallBack.onError(error)
            } else {
                // The reply is converted to a string and parsed into a model with no fields, so
                // success only signals that the update finished.
                apiResponseCallBack.onSuccess(Gson().fromJson(response.toString(), AcademicContentStatusUpdateApiModel::class.java))
            }
        }
    }
}
