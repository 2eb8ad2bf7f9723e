/*
 * Loads the signed-in user's scheduled tasks through a repository and turns them into RecyclerView
 * rows. getTasks clears both of the view model's lists, posts Loading on the LiveData it is given,
 * and builds a request from the app controller's user, device and authentication ids. The
 * repository callback then fills two matching lists and posts Success or Error. onTaskTapped maps
 * a row position back to a task, so it only works after a Success has filled the lists.
 */
package com.prineren.essms.modules.taskManagement.scheduledTasks

import androidx.lifecycle.MutableLiveData

import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.taskManagement.TasksTransformers
import com.prineren.essms.modules.taskManagement.models.ScheduledTasksGetRequestParam
import com.prineren.essms.modules.taskManagement.models.TasksItem
import com.prineren.essms.navigation.CloseTaskExtra
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class ScheduledTasksViewModel: BaseViewModel() {

    private val repository = ScheduledTasksRepository(datasource = ScheduledTaskDataContract.get())
    private val transformer = TasksTransformers
    /**
     * Holds the same TasksItem objects as items, in the same order. onTaskTapped relies on that
     * match to turn a row position into a task.
     */
    private val tasks = ArrayList<TasksItem>()
    val items = ArrayList<RecyclerViewListItem>()

    fun getTasks(stateMachine: MutableLiveData<DataFetchState>) {
        tasks.clear()
        items.clear()
        stateMachine.postValue(DataFetchState.Loading)
        val param = ScheduledTasksGetRequestParam(
            userId = appControllerContract.userId,
            deviceId = appControllerContract.deviceId(),
            authenticationId = appControllerContract.authenticationId
        )
        repository.getScheduledTasks(
            param,
            object : ApiResponseCallBack<ScheduledTasksApiModel> {
                override fun onSuccess(response: ScheduledTasksApiModel?) {
                    // A null response posts nothing, so the state stays at Loading.
                    response?.let {
                        if (it.scheduledTask.isNotEmpty()) {
                            // Each transformed item is appended to both lists. map is used only
                            // for this side effect, and its results are discarded.
                            transformer.transformScheduledTaskToTasksItem(it).also { list ->
                                list.map {
                                    items.add(it)
                                }
                                list.map {
                                    tasks.add(it)
                                }
                            }
                            stateMachine.postValue(DataFetchState.Success)
                        } else {
                            stateMachine.postValue(
                                DataFetchState.Error(
                                    StandardizedError(displayError = "No task scheduled")
                                )
                            )
                        }
                    }
                }

                override fun onError(standardizedError: StandardizedError) {
                    stateMachine.postValue(DataFetchState.Error(standardizedError))
                }
            }
        )
    }

    /**
     * Throws IndexOutOfBoundsException if index is outside tasks, for example when it is called
     * before any successful load.
     */
    fun onTaskTapped(index: Int, callBack: (CloseTaskExtra) -> Unit) {
        val task = tasks[index]
        callBack(CloseTaskExtra(task.taskId, task.task))
    }
}
