/*
 * Gson-mapped response holding group entries read from the "GroupList" JSON key.
 */
package com.prineren.essms.modules.groupChat.model

import com.google.gson.annotations.SerializedName

data class GroupChatListApiModel (
    @SerializedName("GroupList")
    var GroupList:ArrayList<GroupList> = arrayListOf()  )
