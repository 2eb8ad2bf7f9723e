/*
 * Fetches the user's group chats and exposes them as list rows, reporting progress through a
 * DataFetchState LiveData that the caller supplies. Each fetch builds a request from the identity
 * values on appControllerContract and sends it through the repository. On success the API groups
 * are transformed and appended to the shared items list. The state goes to Loading first, then to
 * Success, or to Error when the call fails, the response is null or the group list is empty. A
 * click on a chat is turned into a GroupChatDetail segue that the caller carries out.
 */
package com.prineren.essms.modules.groupChat

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.groupChat.model.GroupChatListApiModel
import com.prineren.essms.modules.groupChat.model.GroupChatListGetRequestParam
import com.prineren.essms.modules.groupChat.model.GroupChatTransformers
import com.prineren.essms.navigation.NoticeDetailExtra
import com.prineren.essms.navigation.Segue
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class GroupChatListViewModel : BaseViewModel() {
    /**
     * Built once for each ViewModel instance, so both fetch methods share one repository and its
     * data contract.
     */
    private val repository = GroupChatListRepository(GroupChatListDataContract.get())

    /**
     * Only the success paths of getChats and getChatLogs fill this list, and nothing here clears
     * it, so each further successful fetch appends its groups after the ones already held.
     */
    var items = mutableListOf<RecyclerViewListItem>()

    private val transformer = GroupChatTransformers

    fun getChats(pageStateMachine: MutableLiveData<DataFetchState>) {

        // Loading is posted before the request starts, so observers see it before any result;
        // postValue also lets this run from a background thread.
        pageStateMachine.postValue(DataFetchState.Loading)

        // Every field comes from appControllerContract; urId takes the student id, and the user
        // type is passed as its string form.
        val param = GroupChatListGetRequestParam(userId = appControllerContract.userId,
            urId = appControllerContract.studentId,
            schoolId = appControllerContract.schoolId,
            authenticationId = appControllerContract.authenticationId,
            userType = appControllerContract.userType().toString(),
            deviceId = appControllerContract.deviceId()
        )

        repository.getChats(param,object : ApiResponseCallBack<GroupChatListApiModel> {
            override fun onSuccess(response: GroupChatListApiModel?) {

                when {
                    response != null -> {

                        // A null or empty GroupList gets the same "No Notice found." error as a
                        // null response, so an empty list never reaches Success.
                        if (response.GroupList.isNullOrEmpty()) {
                            pageStateMachine.postValue(DataFetchState.Error(getNoNoticeStandardError()))
                        } else {
                            if (!response.GroupList.isNullOrEmpty()) {
                                Log.e("groupchat_response",response.toString())
                                // Converts the API groups into RecyclerViewListItem rows for the
                                // list.
                                val iterable = transformer.transformGroupChatAPIModelToItem(response.GroupList)

                                // Appends the transformed rows in order; the mapped result itself
                                // is not kept.
                                iterable.map {
                                    items.add(it)
                                }
                                // Success is posted only after the rows are appended, so an
                                // observer that reacts to it already finds them in items.
                                pageStateMachine.postValue(DataFetchState.Success)
                            }
                        }
                    }

                    else -> {
                        pageStateMachine.postValue(DataFetchState.Error(getNoNoticeStandardError()))
                    }
                }
            }

            override fun onError(standardizedError: StandardizedError) {
                // The repository's error is passed on unchanged, display text included.
                pageStateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })

    }


    /**
     * Sends the same request through the same repository.getChats call as getChats, and fills the
     * same items list in the same way.
     */
    fun getChatLogs(pageStateMachine: MutableLiveData<DataFetchState>) {

        pageStateMachine.postValue(DataFetchState.Loading)

        val param = GroupChatListGetRequestParam(userId = appControllerContract.userId,
            urId = appControllerContract.studentId,
            schoolId = appControllerContract.schoolId,
            authenticationId = appControllerContract.authenticationId,
            userType = appControllerContract.userType().toString(),
            deviceId = appControllerContract.deviceId()
        )

        repository.getChats(param,object : ApiResponseCallBack<GroupChatListApiModel> {
            override fun onSuccess(response: GroupChatListApiModel?) {

                when {
                    response != null -> {

                        if (response.GroupList.isNullOrEmpty()) {
                            pageStateMachine.postValue(DataFetchState.Error(getNoNoticeStandardError()))
                        } else {
                            if (!response.GroupList.isNullOrEmpty()) {
                                Log.e("groupchat_response",response.toString())
                                val iterable = transformer.transformGroupChatAPIModelToItem(response.GroupList)

                                iterable.map {
                                    items.add(it)
                                }
                                pageStateMachine.postValue(DataFetchState.Success)
                            }
                        }
                    }

                    else -> {
                        pageStateMachine.postValue(DataFetchState.Error(getNoNoticeStandardError()))
                    }
                }
            }

            override fun onError(standardizedError: StandardizedError) {
                pageStateMachine.postValue(DataFetchState.Error(standardizedError))
            }

        })

    }

    /**
     * Used by both fetch methods for a null response and for an empty group list.
     */
    private fun getNoNoticeStandardError() =
        StandardizedError(displayError = "No Notice found.")


    /**
     * The caller performs the GroupChatDetail transition, for the group of id, through callBack.
     */
    fun onChatClicked(id: String, callBack: (Segue) -> Unit) {
        // The id goes into the extra unchanged; nothing here checks it before the segue is built.
        val extra = NoticeDetailExtra(id)
        callBack(Segue.GroupChatDetail(extra))
    }

}
