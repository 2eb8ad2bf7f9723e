package com.prineren.essms.binder

import androidx.lifecycle.MutableLiveData
import com.prineren.essms.binder.models.BinderItem
import com.prineren.shared.states.DataFetchState

/**
 * The online class filter: groups, and the streams, classes and sections where a subject is taught.
 */
interface OnlineClassBinderPageContract {
    val onlineGroupsList: List<BinderItem>?
    val onlineClassGroupPlaceholder: String

    fun getOnlineClassGroups(stateMachine: MutableLiveData<DataFetchState>)
    fun getOnlineClassStreams(subjectId: String, stateMachine: MutableLiveData<DataFetchState>)
    fun getOnlineClassClasses(subjectId: String, stateMachine: MutableLiveData<DataFetchState>)
    fun getOnlineClassSections(subjectId: String, stateMachine: MutableLiveData<DataFetchState>)

    fun getSelectedOnlineGroupId(): String?
    fun setSelectedOnlineGroupId(groupId: String?)
}
