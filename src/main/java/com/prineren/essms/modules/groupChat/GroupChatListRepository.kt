/*
 * Thin pass-through that forwards getChats to whichever GroupChatListDataContract it is
 * constructed with, leaving params and callback unchanged.
 */
package com.prineren.essms.modules.groupChat

import com.prineren.essms.modules.groupChat.model.GroupChatListApiModel
import com.prineren.essms.modules.groupChat.model.GroupChatListGetRequestParam
import com.prineren.remote.ApiResponseCallBack

class GroupChatListRepository(private val apiService: GroupChatListDataContract) {
    fun getChats(params:GroupChatListGetRequestParam, responseCallBack: ApiResponseCallBack<GroupChatListApiModel>){
        apiService.getChats(params,responseCallBack)
    }
}
