/*
 * Builds the assigned-tasks request from the session held in appControllerContract and sends it
 * through the repository. TasksTransformers turns the reply into list rows. The outcome travels on
 * the caller's stateMachine as Loading, then Success or Error, while the rows sit in items.
 */
package com.prineren.essms.modules.taskManagement.assignedTasks

import androidx.lifecycle.MutableLiveData
import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.taskManagement.TasksTransformers
import com.prineren.essms.modules.taskManagement.models.AssignedTasksGetRequestParam
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

/**
 * Loads the tasks assigned to the signed-in user into items, replacing the previous rows.
 */
class AssignedTasksViewModel : BaseViewModel() {

    private val repository = AssignedTasksRepository(datasource = AssignedTaskDataContract.get())
    /**
     * Filled inside the callback, so it is complete only once Success is posted, not when getTasks
     * returns.
     */
    val items = ArrayList<RecyclerViewListItem>()

    fun getTasks(stateMachine: MutableLiveData<DataFetchState>) {
        // Cleared before the request, so a reload or a failed reply never leaves rows from an
        // earlier load.
        items.clear()
        stateMachine.postValue(DataFetchState.Loading)
        val param = AssignedTasksGetRequestParam(
            userId = appControllerContract.userId,
            deviceId = appControllerContract.deviceId(),
            authenticationId = appControllerContract.authenticationId
        )
        repository.getAssignedTasks(param, object : ApiResponseCallBack<AssignedTasksApiModel> {
            override fun onSuccess(response: AssignedTasksApiModel?) {
                // A null response posts no state at all, so the state stays at Loading.
                response?.let {
                    if (it.myTask.isNotEmpty()) {
                        items.addAll(TasksTransformers.transformAssignedTasksToTasksItem(it))
                        stateMachine.postValue(DataFetchState.Success)
                    } else {
                        // An empty list is reported as an Error carrying its own message, not as
                        // an empty Success.
                        stateMachine.postValue(DataFetchState.Error(StandardizedError(displayError = "No task assigned")))
                    }
                }
            }

            override fun onError(standardizedError: StandardizedError) {
                stateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }
}
