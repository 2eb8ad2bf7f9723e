/*
 * Forwards pending-test requests to its contract unchanged, with no caching or mapping.
 */
package com.prineren.essms.modules.exam.grid

import com.prineren.essms.modules.exam.model.ExamGridGetRequestParam
import com.prineren.essms.modules.exam.model.PendingTestsApiModel
import com.prineren.remote.ApiResponseCallBack

class PendingTestRepository(private val apiService: PendingTestDataContract) {
    fun getPendingExams(params: ExamGridGetRequestParam, responseCallBack: ApiResponseCallBack<PendingTestsApiModel>) {
        apiService.getPendingExams(params, responseCallBack)
    }
}
