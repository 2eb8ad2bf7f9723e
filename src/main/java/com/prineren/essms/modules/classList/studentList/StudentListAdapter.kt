/*
 * Adapter with a single delegate for class student rows; each holder it creates receives the
 * activity's listener for call taps.
 */
package com.prineren.essms.modules.classList.studentList

import android.view.ViewGroup
import com.prineren.core.BaseAdapter
import com.prineren.core.BaseDelegate
import com.prineren.essms.modules.classList.views.ClassStudentListViewHolder
import com.prineren.shared.constants.CardConstants

class StudentListAdapter(private val listener: ClassStudentListViewHolder.ClassStudentListListener) : BaseAdapter() {
    init {
        // Delegates are registered in the constructor, before any data can be set.
        initDelegates()
    }

    override fun initDelegates() {
        delegates[CardConstants.CLASS_STUDENT_LIST_ADAPTER] = object : BaseDelegate() {
            override fun onCreateViewHolder(parent: ViewGroup) = ClassStudentListViewHolder(parent, listener)
        }
    }
}
