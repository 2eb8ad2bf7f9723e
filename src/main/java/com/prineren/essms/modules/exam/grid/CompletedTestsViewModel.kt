/*
 * Loads the student's completed tests into a grid list and decides whether a selected test may
 * open its uploaded answers. getCompletedTests clears items, posts Loading and calls the
 * repository with ids from the app controller. On success it appends the transformed grid items
 * and then posts Success; errors are passed on unchanged. onItemSelected answers through one
 * callback, with either a Segue or an error, never both.
 */
package com.prineren.essms.modules.exam.grid

import androidx.lifecycle.MutableLiveData
import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.exam.ExamTransformers
import com.prineren.essms.modules.exam.model.CompletedTestApiModel
import com.prineren.essms.modules.exam.model.ExamGridGetRequestParam
import com.prineren.essms.modules.exam.model.ExamGridItem
import com.prineren.essms.navigation.Segue
import com.prineren.essms.navigation.StudentUploadedAnswersExtra
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class CompletedTestsViewModel : BaseViewModel() {
    private val repository = CompletedTestRepository(CompletedTestDataContract.get())
    private val transformer = ExamTransformers
    /**
     * Filled only inside onSuccess and emptied on each new request; the list adapter reads it
     * after Success.
     */
    val items: MutableList<RecyclerViewListItem> = mutableListOf()
    fun getCompletedTests(stateMachine: MutableLiveData<DataFetchState>) {
        // Cleared before Loading is posted, so an observer reacting to Loading already sees an
        // empty list.
        items.clear()
        stateMachine.postValue(DataFetchState.Loading)
        val param = ExamGridGetRequestParam(appControllerContract.userId, appControllerContract.deviceId(),
            appControllerContract.authenticationId, appControllerContract.schoolId,
            appControllerContract.studentId)
        repository.getCompletedExams(param, object :
            ApiResponseCallBack<CompletedTestApiModel> {
            override fun onSuccess(response: CompletedTestApiModel?) {
                if (response != null) {
                    // Items are appended in the order the transformer returns them.
                    transformer.transformCompletedExamsToGridItem(response).map {
                        items.add(it)
                    }
                }
                // No body means no completed tests: Success with the list left empty.
                stateMachine.postValue(DataFetchState.Success)
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })

    }
    /**
     * Arguments arrive in the order ExamGridViewHolder passes them for a row tap: attemptId,
     * testStatus, then the row's link as testUrl.
     */
    fun onItemSelected(attemptId: String, testStatus: String, testUrl: String, callBack: (Segue?, StandardizedError?) -> Unit) {
      val segue = Segue.StudentUploadedAnswers(StudentUploadedAnswersExtra(attemptId, testUrl))
        // Only the exact, case-sensitive status "Published" opens the answers; any other value,
        // including "published" or an empty string, returns the error instead.
        when (testStatus) {
            "Published" -> {
                callBack.invoke(segue, null)
            }
            else -> callBack.invoke(null, StandardizedError(displayError = "Result Not published yet.."))
        }

    }


}
