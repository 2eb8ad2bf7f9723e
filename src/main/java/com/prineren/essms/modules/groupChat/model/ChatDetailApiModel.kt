/*
 * Gson model of a chat detail response: a list of ChatList messages, empty when the key is absent.
 */
package com.prineren.essms.modules.groupChat.model

import com.google.gson.annotations.SerializedName

data class ChatDetailApiModel (
    @field:SerializedName("ChatList")
     var ChatList: ArrayList<ChatList> = ArrayList()
)
