/*
 * Loads the tasks assigned across the user's team and turns them into RecyclerView rows.
 * getTeamTasks clears items, posts Loading, builds a request from the app controller's user,
 * device and authentication ids, and hands a callback to the repository. On a non-empty reply, the
 * callback adds one header row first and then one row per task, so items holds the task count plus
 * one. An empty or null reply becomes an Error with a fixed message.
 */
package com.prineren.essms.modules.taskManagement.teamTasks

import androidx.lifecycle.MutableLiveData

import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.common.views.hStackHeader.HStackHeaderItem
import com.prineren.essms.modules.taskManagement.TasksTransformers
import com.prineren.essms.modules.taskManagement.models.TasksItem
import com.prineren.essms.modules.taskManagement.models.TeamTaskApiModel
import com.prineren.essms.modules.taskManagement.models.TeamTasksGetRequestParam
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class TeamTasksViewModel: BaseViewModel() {

    private val repository = TeamTasksRepository(datasource = TeamTaskDataContract.get())
    private val transformer = TasksTransformers
    /**
     * This list is public and is filled from the callback. It is cleared at the start of each
     * call, so a new request drops the previous rows even if that request later fails.
     */
    val items = ArrayList<RecyclerViewListItem>()

    fun getTeamTasks(stateMachine: MutableLiveData<DataFetchState>) {
        items.clear()
        stateMachine.postValue(DataFetchState.Loading)
        val param = TeamTasksGetRequestParam(
            userId = appControllerContract.userId,
            deviceId = appControllerContract.deviceId(),
            authenticationId = appControllerContract.authenticationId
        )
        repository.getTeamTasks(
            param,
            object : ApiResponseCallBack<TeamTaskApiModel> {
                override fun onSuccess(response: TeamTaskApiModel?) {
                    response?.let {
                        if (it.teamTasks.isNotEmpty()) {
                            // With 3 team tasks, items ends up with 4 rows: this header at index 0
                            // and the tasks at indexes 1 to 3.
                            items.add(
                                HStackHeaderItem(
                                    listOf(
                                        "Category",
                                        "Task",
                                        "Delay",
                                        "Due on",
                                        "Assigned To"
                                    )
                                )
                            )
                            transformer.transformTeamTasksToTasksItem(it).map { task: TasksItem ->
                                items.add(task)
                            }
                            stateMachine.postValue(DataFetchState.Success)
                        } else {
                            stateMachine.postValue(
                                DataFetchState.Error(
                                    StandardizedError(displayError = "No team tasks assigned yet..")
                                )
                            )
                        }
                    } ?: stateMachine.postValue(
                        DataFetchState.Error(StandardizedError(displayError = "No team tasks assigned yet.."))
                    )
                }

                // The repository's StandardizedError is passed through unchanged.
                override fun onError(standardizedError: StandardizedError) {
                    stateMachine.postValue(DataFetchState.Error(standardizedError))
                }
            }
        )
    }
}
