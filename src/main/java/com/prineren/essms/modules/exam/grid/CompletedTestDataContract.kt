/*
 * The completed-tests route as an interface; get() returns the shared ExamApiService, which
 * CompletedTestRepository can wrap.
 */
package com.prineren.essms.modules.exam.grid

import com.prineren.essms.modules.exam.ExamApiService
import com.prineren.essms.modules.exam.model.ExamGridGetRequestParam
import com.prineren.essms.modules.exam.model.CompletedTestApiModel
import com.prineren.remote.ApiResponseCallBack

interface CompletedTestDataContract {
    fun getCompletedExams(params: ExamGridGetRequestParam, responseCallBack: ApiResponseCallBack<CompletedTestApiModel>)

    companion object {
        fun get(): CompletedTestDataContract = ExamApiService
    }
}
