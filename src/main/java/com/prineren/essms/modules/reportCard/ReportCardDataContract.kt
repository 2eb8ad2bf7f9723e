/*
 * Contract for loading report cards through a callback; get returns the shared
 * ReportCardApiService object, the same one for every caller.
 */
package com.prineren.essms.modules.reportCard

import com.prineren.essms.modules.reportCard.models.ReportCardApiModel
import com.prineren.essms.modules.reportCard.models.ReportCardGetRequestParam
import com.prineren.remote.ApiResponseCallBack

interface ReportCardDataContract {
    fun getReportCards(params: ReportCardGetRequestParam, responseCallBack: ApiResponseCallBack<ReportCardApiModel>)

    companion object {
        fun get(): ReportCardDataContract = ReportCardApiService
    }
}
