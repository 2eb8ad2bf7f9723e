package com.prineren.essms.binder

import androidx.lifecycle.MutableLiveData
import com.prineren.essms.binder.models.BinderItem
import com.prineren.shared.states.DataFetchState

/**
 * The subject pick-lists of the homework and assignment filters: by student, by user, by group.
 */
interface AcademicBinderPageContract {
    val subjectByStudentIdsList: List<BinderItem>?
    val subjectsByGroupList: List<BinderItem>?
    val subjectByGroupPlaceholder: String

    fun getSubjectByStudent(stateMachine: MutableLiveData<DataFetchState>)
    fun getUserWiseSubject(stateMachine: MutableLiveData<DataFetchState>)
    fun getSubjectsByGroup(stateMachine: MutableLiveData<DataFetchState>)

    fun getSelectedSubjectByGroupId(): String?
    fun setSelectedSubjectByGroupId(subjectId: String?)
}
