/*
 * Declares the chat log fetch, and get() in the companion returns the ChatDetailApiService
 * singleton as the implementation.
 */
package com.prineren.essms.modules.groupChat

import com.prineren.essms.modules.groupChat.model.ChatDetailApiModel
import com.prineren.essms.modules.groupChat.model.ChatDetailGetRequestParam
import com.prineren.remote.ApiResponseCallBack

interface ChatDetailDataContract {
    fun getChatLogs(
        params: ChatDetailGetRequestParam,
        responseCallBack: ApiResponseCallBack<ChatDetailApiModel>
    )

    companion object {
        fun get(): ChatDetailDataContract = ChatDetailApiService
    }
}
