/*
 * One row of the student list; its viewType sends it to StudentAcademicContentListViewHolder
 * through AcademicContentListAdapter.
 */
package com.prineren.essms.modules.academicContent.models

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

class StudentAcademicContentListItem(
    val homeworkId: String,
    val title: String,
    val submissionDate: String,
    val subjectName: String,
    val activeFrom: String,
    val description: String,
    val maxMarks: Int,
    val isSubmitted: Boolean,
    val isSubmissionRequired: Boolean
) : RecyclerViewListItem {
    /**
     * This is the same key the list adapter registers for the student view holder.
     */
    override val viewType = CardConstants.ACADEMIC_CONTENT_LIST_ADAPTER
    override val unique: Any get() = this
}
