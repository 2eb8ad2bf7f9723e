/*
 * The single call for fetching a health record, answered through a callback. get() returns the
 * shared HealthRecordApiService object.
 */
package com.prineren.essms.modules.healthRecord

import com.prineren.essms.modules.healthRecord.model.GetHealthRecordRequestParams
import com.prineren.essms.modules.healthRecord.model.HealthRecordApiModel
import com.prineren.remote.ApiResponseCallBack

interface HealthRecordDataContract {
    fun getHealthRecord(params: GetHealthRecordRequestParams, responseCallBack: ApiResponseCallBack<HealthRecordApiModel>)

    companion object {
        fun get(): HealthRecordDataContract = HealthRecordApiService
    }
}
