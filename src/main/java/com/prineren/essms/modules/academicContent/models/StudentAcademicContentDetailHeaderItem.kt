/*
 * Holds the header data for a student's content detail screen as a list item keyed to the detail
 * card type.
 */
package com.prineren.essms.modules.academicContent.models

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

class StudentAcademicContentDetailHeaderItem(
    val subject: String,
    val title: String,
    val referredBy: String,
    val activeFrom: String,
    val submissionDate: String,
    val detail: String,
    val maximumMarks: Int,
    val marksObtained: Float,
    val ratingObtained: Int,
    val teacherRemarks: String,
    val status: String?
) : RecyclerViewListItem {
    override val viewType = CardConstants.ACADEMIC_CONTENT_DETAIL_ADAPTER
    /**
     * Returns the object itself; because this is not a data class, two headers with equal fields
     * are still different objects.
     */
    override val unique: Any get() = this
}
