package com.prineren.essms.binder.models

import com.google.gson.annotations.SerializedName
import com.prineren.essms.storage.Constants

/**
 * One row of a pick-list: the server's id and name, or a default row (id Constants.nullId) that
 * the binder puts before the server rows.
 */
data class BinderItem(
    @SerializedName("ID") val id: String,
    @SerializedName("Name") val name: String
) {
    companion object {
        val defaultSessionBinder = BinderItem(Constants.nullId, "Select Session")
        val defaultStreamBinder = BinderItem(Constants.nullId, "Select Stream")
        val defaultClassBinder = BinderItem(Constants.nullId, "Select Class")
        val defaultSectionBinder = BinderItem(Constants.nullId, "Select Section")
        val defaultSubjectBinder = BinderItem(Constants.nullId, "Select Subject")
        val defaultGroupBinder = BinderItem(Constants.nullId, "Select Group")
        val defaultStudentBinder = BinderItem(Constants.nullId, "Select Student")
        val defaultReferredByBinder = BinderItem(Constants.nullId, "Select Referred By")
        val diaryTopicBinder = BinderItem(Constants.nullId, "Select Topic")
    }
}
