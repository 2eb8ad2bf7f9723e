/*
 * Loads the current student's exam date sheet into a list for a recycler view and reports progress
 * through a LiveData state machine that the caller supplies. loadExamDateSheet posts Loading,
 * clears items, builds params from the app controller's ids and calls the repository. The callback
 * fills items through ExamTransformers and posts Success, or posts Error. A null or empty response
 * also becomes Error, with a fixed display message, rather than an empty Success.
 */
package com.prineren.essms.modules.exam.dateSheet

import androidx.lifecycle.MutableLiveData
import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.exam.ExamTransformers
import com.prineren.essms.modules.exam.model.ExamDateSheetApiModel
import com.prineren.essms.modules.exam.model.ExamDateSheetListItem
import com.prineren.essms.modules.exam.model.ExamDateSheetParams
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class ExamDateSheetListViewModel : BaseViewModel() {
    private val repository = ExamDateSheetListRepository(ExamDateSheetListDataContract.get())
    private val transformer = ExamTransformers
    /**
     * Shared with the view and cleared at the start of every load, so readers should wait for
     * Success before using it.
     */
    val items: MutableList<RecyclerViewListItem> = mutableListOf()

    fun loadExamDateSheet(stateMachine: MutableLiveData<DataFetchState>) {
        stateMachine.postValue(DataFetchState.Loading)
        // Clearing before the request means a failed reload leaves the list empty, not showing the
        // previous data.
        items.clear()
        val params = ExamDateSheetParams(appControllerContract.userId,
            appControllerContract.deviceId(),appControllerContract.authenticationId,
            appControllerContract.studentId)
        repository.fetchExamDateSheets(params,object : ApiResponseCallBack<ExamDateSheetApiModel>{
            override fun onSuccess(response: ExamDateSheetApiModel?) {
                if (response != null) {
                    // An empty date sheet is shown as the friendly error message, not as an empty
                    // list.
                    if (!response.isEmpty()) {
                        // The transformed items are appended before Success is posted, so an
                        // observer reacting to Success sees the full list.
                        transformer.transformExamDateSheetListToItem(response).map {
                            items.add(it)
                        }
                        stateMachine.postValue(DataFetchState.Success)
                    } else {
                        stateMachine.postValue(DataFetchState.Error(generateStandardError()))
                    }
                } else {
                    stateMachine.postValue(DataFetchState.Error(generateStandardError()))
                }
            }
            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })
    }
    /**
     * Used for both the null-body and the empty-body case, so both show the same text.
     */
    private fun generateStandardError(): StandardizedError {
        return StandardizedError(displayError = "Examination Schedule will be available as and when applicable")
    }
}
