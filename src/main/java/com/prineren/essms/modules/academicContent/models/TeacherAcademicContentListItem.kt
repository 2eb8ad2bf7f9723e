/*
 * One teacher content row ready for display, with every text field non-null. Its viewType sends it
 * to TeacherAcademicContentListViewHolder in AcademicContentListAdapter.
 */
package com.prineren.essms.modules.academicContent.models

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

class TeacherAcademicContentListItem(
    val id: String,
    val title: String,
    val classSection: String,
    val description: String,
    val submissionDate: String,
    val activeFrom: String,
    val activeTo: String,
    val referredBy: String,
    val totalStudent: Int,
    val submittedStudent: Int,
    val subjectName: String
) : RecyclerViewListItem {
    /**
     * This is the same key the list adapter registers for the teacher view holder.
     */
    override val viewType = CardConstants.TEACHER_ACADEMIC_CONTENT_LIST_ADAPTER
    override val unique: Any get() = this
}
