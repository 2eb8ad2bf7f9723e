/*
 * Forwards date-sheet requests to its contract unchanged, adding no caching; the callback runs
 * whenever the contract calls it.
 */
package com.prineren.essms.modules.exam.dateSheet

import com.prineren.essms.modules.exam.model.ExamDateSheetParams
import com.prineren.essms.modules.exam.model.ExamDateSheetApiModel
import com.prineren.remote.ApiResponseCallBack

class ExamDateSheetListRepository(private val apiService: ExamDateSheetListDataContract) {
    fun fetchExamDateSheets(params: ExamDateSheetParams, responseCallBack: ApiResponseCallBack<ExamDateSheetApiModel>) {
        apiService.fetchExamDateSheets(params, responseCallBack)
    }
}
