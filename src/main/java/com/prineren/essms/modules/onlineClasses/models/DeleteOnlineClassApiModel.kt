package com.prineren.essms.modules.onlineClasses.models

import com.google.gson.annotations.SerializedName

class DeleteOnlineClassApiModel(
    @SerializedName("ResultInfo")
    val resultInfo: List<ResultInfo>
) {
    /**
     * result 1 means deleted; msgout is the server's message.
     */
    class ResultInfo(
        @SerializedName("Result") val result: Int,
        @SerializedName("Msgout") val msgout: String?
    )
}
