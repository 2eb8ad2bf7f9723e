/*
 * Lets one page share a set of pick-lists and selections. Each getX fetch fills the matching list
 * and takes a state machine for its progress, and each getSelected/setSelected pair keeps the
 * picked id for one list.
 */
package com.prineren.essms.binder

import androidx.lifecycle.MutableLiveData
import com.prineren.essms.binder.models.BinderItem
import com.prineren.shared.states.DataFetchState

/**
 * The school hierarchy pick-lists (session, stream, class, section, subject) and the student,
 * group and referred-by lists, with their selections.
 */
interface MasterBinderPageContract {
    /**
     * Each list pairs with the placeholder of the same prefix below; a list may be null, but its
     * placeholder may not.
     */
    val sessionsList: List<BinderItem>?
    val streamsList: List<BinderItem>?
    val classesList: List<BinderItem>?
    val sectionsList: List<BinderItem>?
    val subjectsList: List<BinderItem>?
    val studentsList: List<BinderItem>?
    val groupsList: List<BinderItem>?
    val referredByList: List<BinderItem>?
    val sessionsPlaceholder: String
    val streamsPlaceholder: String
    val classesPlaceholder: String
    val sectionsPlaceholder: String
    val subjectsPlaceholder: String
    val studentsPlaceholder: String
    val groupsPlaceholder: String
    val referredByPlaceholder: String

    /**
     * These fetches return nothing, so a caller learns the outcome only by observing the
     * stateMachine it passes, as BaseActivity.onState does.
     */
    fun getSessions(stateMachine: MutableLiveData<DataFetchState>)
    fun getStreams(stateMachine: MutableLiveData<DataFetchState>)
    fun getClasses(stateMachine: MutableLiveData<DataFetchState>)
    fun getSections(stateMachine: MutableLiveData<DataFetchState>)
    fun getSubjects(stateMachine: MutableLiveData<DataFetchState>)
    fun getStudents(stateMachine: MutableLiveData<DataFetchState>)
    fun getGroups(stateMachine: MutableLiveData<DataFetchState>)
    fun getReferredBy(stateMachine: MutableLiveData<DataFetchState>)

    /**
     * Every setter accepts null and every getter may return null; the ids are plain strings,
     * matching BinderItem.id.
     */
    fun getSelectedSessionId(): String?
    fun getSelectedStreamId(): String?
    fun getSelectedClassId(): String?
    fun getSelectedSectionId(): String?
    fun getSelectedSubjectId(): String?
    fun getSelectedStudentId(): String?
    fun getSelectedGroupId(): String?
    fun getSelectedReferredById(): String?
    fun setSelectedSessionId(sessionId: String?)
    fun setSelectedStreamId(streamId: String?)
    fun setSelectedClassId(classId: String?)
    fun setSelectedSectionId(sectionId: String?)
    fun setSelectedSubjectId(subjectId: String?)
    fun setSelectedStudentId(studentId: String?)
    fun setSelectedGroupId(groupId: String?)
    fun setSelectedReferredById(referredById: String?)
}
