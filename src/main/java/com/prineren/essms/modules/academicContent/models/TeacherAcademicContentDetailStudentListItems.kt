/*
 * One submission row in the teacher's submission list, with its numbers held as display strings.
 * Its viewType is the key AcademicContentSubmissionListAdapter registers for
 * AcademicContentSubmissionViewHolder.
 */
package com.prineren.essms.modules.academicContent.models

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

class TeacherAcademicContentDetailStudentListItems(
    val studentName: String,
    val studentId: String,
    val marksObtained: String,
    val remarks: String,
    val recordDetailId: String,
    val rating: String,
    val submissionDate: String,
    val isSubmitted: Boolean,
    val className: String,
    val sectionName: String,
    val classSection: String,
    val streamName: String,
    val status: String?
) : RecyclerViewListItem {
    override val viewType = CardConstants.TEACHER_ACADEMIC_CONTENT_DETAIL_STUDENT_LIST_ADAPTER
    override val unique: Any get() = this
}
