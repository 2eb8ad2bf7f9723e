/*
 * Declares the chat-list fetch that repositories depend on. get() always returns the
 * GroupChatListApiService singleton, so callers using it get the networked implementation rather
 * than building one themselves.
 */
package com.prineren.essms.modules.groupChat

import com.prineren.essms.modules.groupChat.model.GroupChatListApiModel
import com.prineren.essms.modules.groupChat.model.GroupChatListGetRequestParam
import com.prineren.remote.ApiResponseCallBack

interface GroupChatListDataContract {
    fun getChats(params:GroupChatListGetRequestParam, responseCallBack: ApiResponseCallBack<GroupChatListApiModel>)


    companion object {
        fun get(): GroupChatListDataContract {
            return GroupChatListApiService
        }
    }

}
