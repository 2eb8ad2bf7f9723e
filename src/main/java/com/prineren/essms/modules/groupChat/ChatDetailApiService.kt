/*
 * Fetches a group chat log with an HTTP GET, parses the JSON reply into ChatDetailApiModel with
 * Gson, and reports through the supplied callback.
 */
package com.prineren.essms.modules.groupChat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prineren.essms.modules.groupChat.model.ChatDetailApiModel
import com.prineren.essms.modules.groupChat.model.ChatDetailGetRequestParam
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint
import com.prineren.remote.ServiceContract

internal object ChatDetailApiService : BaseService(), ChatDetailDataContract {

    override fun getChatLogs(
        params: ChatDetailGetRequestParam,
        responseCallBack: ApiResponseCallBack<ChatDetailApiModel>
    ) {
        val endpoint = EndPoint.GroupChatLog
        // The query string is built in this fixed key order; for userId 5 and deviceId d1 it
        // begins UserId=5&DeviceId=d1&authenticationID=.
        val formParam = "UserId="+params.userId+"&DeviceId="+params.deviceId+"&authenticationID="+params.authenticationId+
                "&SchoolId="+params.schoolId+"&UserType="+params.userType+"&GroupChatId="+params.groupChatId+"&LastaccessTimeStamp="+params.lastaccessTimeStamp

        val apiController = APIController(ServiceContract.get())
        apiController.get(endpoint, formParam) { response, error ->
            when {
                error != null -> responseCallBack.onError(error)
                response != null -> {
                    // Gson can return null for an empty body, so onSuccess may receive null and
                    // its receivers must check for it.
                    val type = object : TypeToken<ChatDetailApiModel>() {}.type
                    val data = Gson().fromJson<ChatDetailApiModel>(response, type)
                    responseCallBack.onSuccess(data)
                }
            }
        }
    }
}
