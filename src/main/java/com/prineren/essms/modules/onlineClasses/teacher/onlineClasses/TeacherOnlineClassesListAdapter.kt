/*
 * Adapter for a teacher's online class list: one delegate, keyed by the online-class subject
 * detail view type, builds each row with the adapter's listener.
 */
package com.prineren.essms.modules.onlineClasses.teacher.onlineClasses

import android.view.ViewGroup
import com.prineren.core.BaseAdapter
import com.prineren.core.BaseDelegate
import com.prineren.essms.modules.onlineClasses.views.TeacherOnlineClassListViewHolder
import com.prineren.shared.constants.CardConstants

class TeacherOnlineClassesListAdapter(private val listener: TeacherOnlineClassListViewHolder.TeacherOnlineClassListListeners) : BaseAdapter() {
    init {
        // Delegates are registered here at construction, before any data reaches the adapter.
        initDelegates()
    }

    override fun initDelegates() {
        delegates[CardConstants.ONLINE_CLASS_SUBJECT_DETAIL_ADAPTER] = object : BaseDelegate() {
            override fun onCreateViewHolder(parent: ViewGroup) = TeacherOnlineClassListViewHolder(parent, listener)
        }
    }
}
