/*
 * Hands completed-test requests to its contract unchanged; this class adds no caching or mapping.
 */
package com.prineren.essms.modules.exam.grid

import com.prineren.essms.modules.exam.model.ExamGridGetRequestParam
import com.prineren.essms.modules.exam.model.CompletedTestApiModel
import com.prineren.remote.ApiResponseCallBack

class CompletedTestRepository(private val apiService: CompletedTestDataContract) {
    fun getCompletedExams(params: ExamGridGetRequestParam, responseCallBack: ApiResponseCallBack<CompletedTestApiModel>) {
        apiService.getCompletedExams(params, responseCallBack)
    }
}
