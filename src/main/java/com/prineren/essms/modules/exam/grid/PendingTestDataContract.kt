/*
 * The pending-tests route as an interface; get() returns the shared ExamApiService, which
 * PendingTestsViewModel wraps in its repository.
 */
package com.prineren.essms.modules.exam.grid

import com.prineren.essms.modules.exam.ExamApiService
import com.prineren.essms.modules.exam.model.ExamGridGetRequestParam
import com.prineren.essms.modules.exam.model.PendingTestsApiModel
import com.prineren.remote.ApiResponseCallBack

interface PendingTestDataContract {
    fun getPendingExams(params: ExamGridGetRequestParam, responseCallBack: ApiResponseCallBack<PendingTestsApiModel>)

    companion object {
        fun get(): PendingTestDataContract = ExamApiService
    }
}
