/*
 * Fetches the student or the teacher content list from one GET endpoint and uses Gson to parse the
 * reply into whichever model class the caller asks for. Both public methods go through getList,
 * which turns the request params into a query string. The two lists therefore differ only in the
 * params sent and the class the reply is parsed into.
 */
package com.prineren.essms.modules.academicContent.list

import com.google.gson.Gson
import com.prineren.essms.modules.academicContent.models.AcademicContentListRequestParams
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentListApiModel
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentListApiModel
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint
import com.prineren.remote.ServiceContract

/**
 * Both lists come from one route: params.optMode says whose content (StudentFilter / TeacherFilter).
 */
object AcademicContentListApiService : BaseService(), AcademicContentListDataContract {
    override fun getStudentAcademicContent(params: AcademicContentListRequestParams, apiResponseCallBack: ApiResponseCallBack<StudentAcademicContentListApiModel>) =
        getList(params, StudentAcademicContentListApiModel::class.java, apiResponseCallBack)

    override fun getTeacherAcademicContent(params: AcademicContentListRequestParams, apiResponseCallBack: ApiResponseCallBack<TeacherAcademicContentListApiModel>) =
        getList(params, TeacherAcademicContentListApiModel::class.java, apiResponseCallBack)

    private fun <T> getList(params: AcademicContentListRequestParams, model: Class<T>, apiResponseCallBack: ApiResponseCallBack<T>) {
        // Every field of params goes into the query in a fixed order, unset filters included,
        // carrying their placeholder values.
        val query = params.run {
            "UserID=$userId&DeviceId=$deviceId&authenticationID=$authenticationId&SchoolID=$schoolId&OptMode=$optMode" +
                "&StudentID=$studentId&SubjectID=$subjectFilter&DateFilter=$dateFilter&FromDate=$fromDate&ToDate=$toDate" +
                "&Status=$status&SubmissionFrom=$submissionFrom&SubmissionTo=$submissionTo&Type=$type"
        }
        // The reply arrives in this lambda and reaches the caller only through
        // apiResponseCallBack; nothing is returned.
        APIController(ServiceContract.get()).get(EndPoint.GetAcademicContentList, query) { response, error ->
            if (error != null) {
                apiResponseCallBack.onError(error)
            } else {
                // Exactly one of onError or onSuccess runs per request, chosen by whether error is
                // null; the reply is parsed only on this success path.
                apiResponseCallBack.onSuccess(Gson().fromJson(response, model))
            }
        }
    }
}
