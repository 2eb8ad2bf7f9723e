/*
 * Fetches the group chat list with a GET request and turns the JSON reply into a
 * GroupChatListApiModel with Gson. The request's query string is built from the six fields of
 * GroupChatListGetRequestParam.
 */
package com.prineren.essms.modules.groupChat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prineren.essms.modules.groupChat.model.GroupChatListApiModel
import com.prineren.essms.modules.groupChat.model.GroupChatListGetRequestParam
import com.prineren.remote.APIController
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.BaseService
import com.prineren.remote.EndPoint
import com.prineren.remote.ServiceContract

object GroupChatListApiService: BaseService(),GroupChatListDataContract {
    override fun getChats(
        params: GroupChatListGetRequestParam,
        responseCallBack: ApiResponseCallBack<GroupChatListApiModel>
    ) {
        APIController(ServiceContract.get()).get(EndPoint.GroupChatList,"UserId=${params.userId}&DeviceId=${params.deviceId}&authenticationID=${params.authenticationId}&SchoolId=${params.schoolId}&UrId=${params.urId}&UserType=${params.userType}"){
                response,error ->
            if(error != null){
                responseCallBack.onError(error)
            }else{
                response?.let{
                    val gson = Gson()
                    // The anonymous TypeToken subclass records the target type for Gson to
                    // deserialize into.
                    val type = object : TypeToken<GroupChatListApiModel>() {}.type
                    responseCallBack.onSuccess(gson.fromJson(it, type))
                }
            }
        }
    }


}
