/*
 * Loads the current student's health record through the repository and reports progress on a
 * LiveData supplied by the caller. getHealthRecord first posts Loading, then builds request params
 * from the app controller's user, auth, device, school and student ids. On success it stores the
 * transformed first table row in lastUpdatedRecord before posting Success, so observers should
 * read that field after they see Success.
 */
package com.prineren.essms.modules.healthRecord

import androidx.lifecycle.MutableLiveData
import com.prineren.core.BaseViewModel
import com.prineren.essms.modules.healthRecord.model.GetHealthRecordRequestParams
import com.prineren.essms.modules.healthRecord.model.HealthRecordApiModel
import com.prineren.essms.modules.healthRecord.model.HealthRecordItem
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class HealthRecordViewModel : BaseViewModel() {
    private val repository = HealthRecordRepository(HealthRecordDataContract.get())
    private val transformer = HealthRecordTransformer

    /**
     * Null until the first successful fetch. Errors and empty tables do not reset it.
     */
    var lastUpdatedRecord: HealthRecordItem? = null

    fun getHealthRecord(stateMachine: MutableLiveData<DataFetchState>) {
        // postValue can be called from any thread, so the same call also works inside the
        // callbacks below.
        stateMachine.postValue(DataFetchState.Loading)
        val params = GetHealthRecordRequestParams(
            userId = appControllerContract.userId,
            authId = appControllerContract.authenticationId,
            deviceToken = appControllerContract.deviceId(),
            schoolId = appControllerContract.schoolId,
            studentId = appControllerContract.studentId
        )

        repository.getHealthRecord(
            params = params,
            responseCallBack = object : ApiResponseCallBack<HealthRecordApiModel> {
                override fun onSuccess(successData: HealthRecordApiModel?) {
                    // A null payload posts no new state, so observers keep seeing Loading.
                    if (successData != null) {
                        // Only table[0] is transformed, and any further rows are ignored.
                        if (successData.table.isNotEmpty()) {
                            lastUpdatedRecord =
                                transformer.transformLastRecordToHealthRecordItem(successData.table[0])
                            stateMachine.postValue(DataFetchState.Success)
                        } else
                            stateMachine.postValue(DataFetchState.Error(StandardizedError(displayError = "No record found")))
                    }
                }

                override fun onError(error: StandardizedError) {
                    stateMachine.postValue(DataFetchState.Error(error))
                }
            }
        )
    }
}
