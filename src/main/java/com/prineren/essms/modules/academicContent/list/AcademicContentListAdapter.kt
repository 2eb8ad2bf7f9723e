/*
 * Builds the rows for both content lists in one adapter, choosing the view holder by each item's
 * viewType key. Student rows are bound with the student listener and teacher rows with the teacher
 * listener, so the same adapter can show either list.
 */
package com.prineren.essms.modules.academicContent.list

import android.view.ViewGroup
import com.prineren.core.BaseAdapter
import com.prineren.core.BaseDelegate
import com.prineren.essms.modules.academicContent.views.StudentAcademicContentListViewHolder
import com.prineren.essms.modules.academicContent.views.TeacherAcademicContentListViewHolder
import com.prineren.shared.constants.CardConstants

class AcademicContentListAdapter(
    private val studentListener: StudentAcademicContentListViewHolder.StudentAcademicContentListener,
    private val teacherListener: TeacherAcademicContentListViewHolder.TeacherAcademicContentListener
) : BaseAdapter() {
    init {
        // Fills the delegates map at construction, so each key has a view holder before the first
        // row is created.
        initDelegates()
    }

    override fun initDelegates() {
        delegates[CardConstants.ACADEMIC_CONTENT_LIST_ADAPTER] = object : BaseDelegate() {
            override fun onCreateViewHolder(parent: ViewGroup) = StudentAcademicContentListViewHolder(parent, studentListener)
        }
        delegates[CardConstants.TEACHER_ACADEMIC_CONTENT_LIST_ADAPTER] = object : BaseDelegate() {
            override fun onCreateViewHolder(parent: ViewGroup) = TeacherAcademicContentListViewHolder(parent, teacherListener)
        }
    }
}
