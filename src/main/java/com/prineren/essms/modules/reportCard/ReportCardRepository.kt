/*
 * Forwards a report card request unchanged to the contract given in the constructor; the answer
 * reaches the caller's callback from the contract.
 */
package com.prineren.essms.modules.reportCard

import com.prineren.essms.modules.reportCard.models.ReportCardApiModel
import com.prineren.essms.modules.reportCard.models.ReportCardGetRequestParam
import com.prineren.remote.ApiResponseCallBack

class ReportCardRepository(private val apiService: ReportCardDataContract) {
    fun getReportCards(params: ReportCardGetRequestParam, responseCallBack: ApiResponseCallBack<ReportCardApiModel>) {
        apiService.getReportCards(params, responseCallBack)
    }
}
