/*
 * Loads the pending tests for PendingTestsFragment and builds the test segue when one is started.
 * getPendingTests clears items, posts Loading, reads the session ids, sends the request through
 * the repository, fills items from the transformed answer and only then posts Success, so the
 * fragment reads a full list. An error leaves items empty and posts Error.
 */
package com.prineren.essms.modules.exam.grid

import androidx.lifecycle.MutableLiveData
import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.exam.ExamTransformers
import com.prineren.essms.modules.exam.model.ExamGridGetRequestParam
import com.prineren.essms.modules.exam.model.ExamGridItem
import com.prineren.essms.modules.exam.model.PendingTestsApiModel
import com.prineren.essms.navigation.ExamExtra
import com.prineren.essms.navigation.Segue
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class PendingTestsViewModel : BaseViewModel() {
    private val repository = PendingTestRepository(PendingTestDataContract.get())
    private val transformer = ExamTransformers
    /**
     * Read by the fragment through items(); only getPendingTests changes it.
     */
    val items: MutableList<RecyclerViewListItem> = mutableListOf()

    fun getPendingTests(stateMachine: MutableLiveData<DataFetchState>) {
        // Cleared first, so rows from the previous load are not kept, even if this one fails.
        items.clear()
        stateMachine.postValue(DataFetchState.Loading)
        val param = ExamGridGetRequestParam(appControllerContract.userId, appControllerContract.deviceId(),
            appControllerContract.authenticationId, appControllerContract.schoolId,
            appControllerContract.studentId)
        repository.getPendingExams(param, object : ApiResponseCallBack<PendingTestsApiModel> {
            override fun onSuccess(response: PendingTestsApiModel?) {
                if (response != null) {
                    items.addAll(transformer.transformPendingExamsToGridItem(response))
                }
                // No body means no pending tests: Success with the list left empty.
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    /**
     * Only the attempt id goes into the segue; the test screen gets nothing else from the row.
     */
    fun onExamClicked(item: ExamGridItem, callBack: (Segue) -> Unit) {
        callBack(Segue.Test(ExamExtra(item.attemptId)))
    }
}
