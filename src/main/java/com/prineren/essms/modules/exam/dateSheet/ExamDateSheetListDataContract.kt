/*
 * The date-sheet route as an interface; get() returns the shared ExamApiService, which
 * ExamDateSheetListRepository can be given.
 */
package com.prineren.essms.modules.exam.dateSheet

import com.prineren.essms.modules.exam.ExamApiService
import com.prineren.essms.modules.exam.model.ExamDateSheetParams
import com.prineren.essms.modules.exam.model.ExamDateSheetApiModel
import com.prineren.remote.ApiResponseCallBack

interface ExamDateSheetListDataContract {
    fun fetchExamDateSheets(params: ExamDateSheetParams, responseCallBack: ApiResponseCallBack<ExamDateSheetApiModel>)

    companion object {
        fun get(): ExamDateSheetListDataContract = ExamApiService
    }
}
