package com.prineren.essms.binder.models

import com.google.gson.annotations.SerializedName

/**
 * A pick-list as the server sends it.
 */
data class BinderApiModel(
    @SerializedName("BinderList") val binderList: List<BinderItem>
)
