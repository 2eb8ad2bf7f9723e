/*
 * Loads the messages of one group chat, identified by the groupChatId given at construction, and
 * exposes them as list items. getChatLogs posts Loading and builds the request from the signed-in
 * user's details. On reply it either appends the transformed messages to items and posts Success,
 * or posts Error. Callers read items only after Success. onChatClicked turns an id into a
 * navigation Segue.
 */
package com.prineren.essms.modules.groupChat

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.prineren.core.BaseViewModel
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.modules.groupChat.model.ChatDetailApiModel
import com.prineren.essms.modules.groupChat.model.ChatDetailGetRequestParam
import com.prineren.essms.modules.groupChat.model.GroupChatTransformers
import com.prineren.essms.navigation.NoticeDetailExtra
import com.prineren.essms.navigation.Segue
import com.prineren.remote.ApiResponseCallBack
import com.prineren.shared.error.StandardizedError
import com.prineren.shared.states.DataFetchState

class ChatDetailViewModel(private val groupChatId: String) : BaseViewModel() {
    private val repository: ChatDetailRepository = ChatDetailRepository(ChatDetailDataContract.get())
    /**
     * Each successful fetch appends to this list rather than replacing it, so two calls to
     * getChatLogs leave both results in it.
     */
    var items: MutableList<RecyclerViewListItem> = mutableListOf()
    private val transformer = GroupChatTransformers
    fun getChatLogs(pageStateMachine: MutableLiveData<DataFetchState>) {
        // postValue hands the state over to the main thread, so states can be posted from any
        // thread, including the network callback.
        pageStateMachine.postValue(DataFetchState.Loading)
        // Arguments are positional, so their order must match the ChatDetailGetRequestParam
        // constructor; the group is the one opened, and the last access time a fixed "0".
        val params = ChatDetailGetRequestParam (
            appControllerContract.userId,
            appControllerContract.schoolId,
            appControllerContract.authenticationId,
            appControllerContract.userType().toString(),appControllerContract.deviceId(),groupChatId,"0"
            )
        repository.getChatLogs(params, object : ApiResponseCallBack<ChatDetailApiModel> {

            override fun onSuccess(response: ChatDetailApiModel?) {
                // A null reply, or a null or empty ChatList, is posted as Error with the "No
                // Notice found." message instead of Success, so an empty chat shows an error
                // rather than an empty list.
                if (response == null || response.ChatList.isNullOrEmpty()) {
                    pageStateMachine.postValue(DataFetchState.Error(getNoNoticeStandardError()))
                } else {
                    if (response.ChatList.isNotEmpty()) {

                        Log.e("groupchat_response",response.toString())
                        items.addAll(
                            transformer.transformChatLogAPIModelToItem(
                                response.ChatList
                            )
                        )
                        pageStateMachine.postValue(DataFetchState.Success)
                    }
                }
            }

            override fun onError(standardizedError: StandardizedError) {
                pageStateMachine.postValue(DataFetchState.Error(standardizedError))
            }
        })
    }

    private fun getNoNoticeStandardError(): StandardizedError {
        return StandardizedError(
            displayError = "No Notice found."
        )
    }
    /**
     * callBack receives Segue.GroupChatDetail for the group of id.
     */
    fun onChatClicked(id: String, callBack: (Segue) -> Unit) {
        val extra = NoticeDetailExtra(id)
        callBack(Segue.GroupChatDetail(extra))
    }
}
