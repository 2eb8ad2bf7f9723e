/*
 * Passes chat log requests unchanged to the ChatDetailDataContract given to its constructor, and
 * hands the callback straight through.
 */
package com.prineren.essms.modules.groupChat

import com.prineren.essms.modules.groupChat.model.ChatDetailApiModel
import com.prineren.essms.modules.groupChat.model.ChatDetailGetRequestParam
import com.prineren.remote.ApiResponseCallBack

class ChatDetailRepository(private val apiService: ChatDetailDataContract) {

    fun getChatLogs (
        params: ChatDetailGetRequestParam,
        responseCallBack: ApiResponseCallBack<ChatDetailApiModel>)
    {
        apiService.getChatLogs (params, responseCallBack)
    }
}
