/*
 * Gson model for one group; missing keys stay null, which the transformers render as "null".
 */
package com.prineren.essms.modules.groupChat.model

import com.google.gson.annotations.SerializedName

data class GroupList (
    @SerializedName("GroupID")
    var GroupID:String? = null,
    @SerializedName("GroupName")
    var GroupName:String?    = null,
    @SerializedName("GroupIcon")
    var GroupIcon:String?    = null )
