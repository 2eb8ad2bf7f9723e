/*
 * Adapter for the submission list. It has a single row type, created as
 * AcademicContentSubmissionViewHolder and wired to the given listener.
 */
package com.prineren.essms.modules.academicContent.teacher.submissionsList

import android.view.ViewGroup
import com.prineren.core.BaseAdapter
import com.prineren.core.BaseDelegate
import com.prineren.essms.modules.academicContent.views.AcademicContentSubmissionViewHolder
import com.prineren.shared.constants.CardConstants

class AcademicContentSubmissionListAdapter(private val listener: AcademicContentSubmissionViewHolder.AcademicContentSubmissionListener) :
    BaseAdapter() {
    init {
        // Fills the delegates map when the adapter is built, before any row is created.
        initDelegates()
    }

    override fun initDelegates() {
        delegates[CardConstants.TEACHER_ACADEMIC_CONTENT_DETAIL_STUDENT_LIST_ADAPTER] = object : BaseDelegate() {
            override fun onCreateViewHolder(parent: ViewGroup) = AcademicContentSubmissionViewHolder(parent, listener)
        }
    }
}
