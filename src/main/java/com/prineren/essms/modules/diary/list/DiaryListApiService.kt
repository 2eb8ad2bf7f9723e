/*
 * Fetches one page of the diary grid. The params' ids, page number, dates and filters go into the
 * DiaryGrid query. The reply is parsed with Gson into DiaryListApiModel and passed to onSuccess,
 * and an error goes to onError instead.
 */
package com.prineren.essms.modules.diary.list

import com.google.gson.Gson
import com.prineren.essms.modules.diary.model.DiaryListApiModel
import com.prineren.essms.modules.diary.model.DiaryListParams
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint
import com.prineren.remote.ServiceContract

object DiaryListApiService : BaseService(), DiaryListDataContract {
    override fun getDiaries(params: DiaryListParams, responseCallBack: ApiResponseCallBack<DiaryListApiModel>) {
        val query = with(params) {
            "UserID=$userId&StudentID=$studentId&SchoolID=$schoolId&DeviceId=$deviceId&authenticationID=$authenticationId" +
                    "&UserType=$userType&PageNo=$pageno&SessionID=$sessionId&ClassID=$classId&SectionID=$sectionId" +
                    "&FromDate=$fromDate&ToDate=$toDate&TopicID=$topicId&StreamID=$streamId"
        }
        APIController(ServiceContract.get()).get(EndPoint.DiaryGrid, query) { response, error ->
            when {
                error != null -> responseCallBack.onError(error)
                // If the controller reports neither a response nor an error, no callback runs and
                // the caller's state stays as it was.
                response != null -> responseCallBack.onSuccess(Gson().fromJson(response, DiaryListApiModel::class.java))
            }
        }
    }
}
