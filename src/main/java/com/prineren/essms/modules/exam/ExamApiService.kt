/*
 * Serves every exam data contract from one object, so each contract's get() returns the same
 * ExamApiService. A route method builds its query string, from gridQuery, attemptQuery or inline,
 * and hands it with its endpoint and model class to the private get. That get creates an
 * APIController on ServiceContract.get() for each call and sends the outcome to the caller's
 * callback, on whatever thread APIController calls back. Repositories call these methods, and view
 * models supply the callbacks that fill their lists and post state.
 */
package com.prineren.essms.modules.exam

import com.google.gson.Gson
import com.prineren.essms.modules.exam.checking.DigitalExamCheckingDataContract
import com.prineren.essms.modules.exam.dateSheet.ExamDateSheetListDataContract
import com.prineren.essms.modules.exam.grid.CompletedTestDataContract
import com.prineren.essms.modules.exam.grid.PendingTestDataContract
import com.prineren.essms.modules.exam.model.CompletedTestApiModel
import com.prineren.essms.modules.exam.model.ExamDateSheetApiModel
import com.prineren.essms.modules.exam.model.ExamDateSheetParams
import com.prineren.essms.modules.exam.model.ExamGridGetRequestParam
import com.prineren.essms.modules.exam.model.GetStudentFilesGetRequestParam
import com.prineren.essms.modules.exam.model.PendingTestsApiModel
import com.prineren.essms.modules.exam.model.StudentAnswerFileApiModel
import com.prineren.essms.modules.exam.model.StudentQuestionWiseAnswersApiModel
import com.prineren.essms.modules.exam.model.StudentQuestionWiseAnswersParams
import com.prineren.essms.modules.exam.student.uploadedAnswerSheets.questionWiseAnswers.StudentQuestionWiseAnswersDataContract
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint
import com.prineren.remote.ServiceContract

/**
 * The exam routes: each is a GET whose JSON answer Gson reads into the route's model.
 */
internal object ExamApiService : BaseService(), PendingTestDataContract, CompletedTestDataContract,
    ExamDateSheetListDataContract, DigitalExamCheckingDataContract, StudentQuestionWiseAnswersDataContract {

    /**
     * Pending and completed tests share one query, school and student included, and differ only in
     * endpoint and model.
     */
    override fun getPendingExams(params: ExamGridGetRequestParam, responseCallBack: ApiResponseCallBack<PendingTestsApiModel>) =
        get(EndPoint.GetPendingTest, gridQuery(params), PendingTestsApiModel::class.java, responseCallBack)

    override fun getCompletedExams(params: ExamGridGetRequestParam, responseCallBack: ApiResponseCallBack<CompletedTestApiModel>) =
        get(EndPoint.GetCompletedTest, gridQuery(params), CompletedTestApiModel::class.java, responseCallBack)

    /**
     * The date sheet is keyed by student alone, without the SchoolID that the grid routes send.
     */
    override fun fetchExamDateSheets(params: ExamDateSheetParams, responseCallBack: ApiResponseCallBack<ExamDateSheetApiModel>) =
        get(EndPoint.ExamDateSheet, "UserID=${params.userId}&DeviceId=${params.deviceId}" +
                "&authenticationID=${params.authenticationId}&StudentID=${params.studentId}",
            ExamDateSheetApiModel::class.java, responseCallBack)

    /**
     * Answer files and question marks both take the attempt query; only the endpoint and model
     * differ.
     */
    override fun getAnswerSheet(params: GetStudentFilesGetRequestParam, responseCallBack: ApiResponseCallBack<StudentAnswerFileApiModel>) =
        get(EndPoint.StudentAnswerFiles, attemptQuery(params.userId, params.deviceId, params.authenticationId, params.attemptId),
            StudentAnswerFileApiModel::class.java, responseCallBack)

    override fun getStudentAnswers(params: StudentQuestionWiseAnswersParams, responseCallBack: ApiResponseCallBack<StudentQuestionWiseAnswersApiModel>) =
        get(EndPoint.GetStudentMarks, attemptQuery(params.userId, params.deviceId, params.authenticationId, params.attemptId),
            StudentQuestionWiseAnswersApiModel::class.java, responseCallBack)

    /**
     * Builds UserID, DeviceId, authenticationID, SchoolID and StudentID in that order, with each
     * value put in as it is.
     */
    private fun gridQuery(params: ExamGridGetRequestParam) = "UserID=${params.userId}&DeviceId=${params.deviceId}" +
            "&authenticationID=${params.authenticationId}&SchoolID=${params.schoolId}&StudentID=${params.studentId}"

    /**
     * The same session triple as gridQuery, ending in AttemptID instead of school and student.
     */
    private fun attemptQuery(userId: String, deviceId: String, authenticationId: String, attemptId: String) =
        "UserID=$userId&DeviceId=$deviceId&authenticationID=$authenticationId&AttemptID=$attemptId"

    // If both response and error are null, neither callback method is called.
    private fun <T> get(endPoint: EndPoint, query: String, type: Class<T>, responseCallBack: ApiResponseCallBack<T>) {
        APIController(ServiceContract.get()).get(endPoint, query) { response, error ->
            when {
                // Checked first, so a call that carries both an error and a response reports only
                // the error.
                error != null -> responseCallBack.onError(error)
                // Gson returns null for a JSON null body, so onSuccess can receive null;
                // PendingTestsViewModel treats that as an empty list.
                response != null -> responseCallBack.onSuccess(Gson().fromJson(response, type))
            }
        }
    }
}
