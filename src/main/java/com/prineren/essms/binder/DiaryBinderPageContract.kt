/*
 * Implementers fill diaryTopicsList through getDiaryTopics, report progress on the passed state
 * machine, and keep the chosen topic id as a nullable string.
 */
package com.prineren.essms.binder

import androidx.lifecycle.MutableLiveData
import com.prineren.essms.binder.models.BinderItem
import com.prineren.shared.states.DataFetchState

/**
 * The diary filter: topics and the subjects of a section.
 */
interface DiaryBinderPageContract {
    val diaryTopicsList: List<BinderItem>
    val diaryTopicPlaceholder: String

    fun getDiaryTopics(stateMachine: MutableLiveData<DataFetchState>)
    fun getSubjectsForDiary(stateMachine: MutableLiveData<DataFetchState>)

    fun getSelectedDiaryTopicId(): String?
    fun setSelectedDiaryTopicId(topicId: String?)
}
