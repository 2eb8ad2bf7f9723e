/*
 * Forwards the health record request unchanged to the data contract it is built with, so another
 * source can be passed in.
 */
package com.prineren.essms.modules.healthRecord

import com.prineren.essms.modules.healthRecord.model.GetHealthRecordRequestParams
import com.prineren.essms.modules.healthRecord.model.HealthRecordApiModel
import com.prineren.remote.ApiResponseCallBack

class HealthRecordRepository(private val apiService: HealthRecordDataContract) {
    fun getHealthRecord(params: GetHealthRecordRequestParams, responseCallBack: ApiResponseCallBack<HealthRecordApiModel>) {
        apiService.getHealthRecord(params, responseCallBack)
    }
}
