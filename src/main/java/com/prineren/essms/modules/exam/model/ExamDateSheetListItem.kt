/*
 * A date-sheet row whose key is itself; as a data class, rows with the same four fields are equal.
 */
package com.prineren.essms.modules.exam.model

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

data class ExamDateSheetListItem(
    val examName: String,
    val subjectName: String,
    val examDate: String,
    val examTime: String
) : RecyclerViewListItem {
    override val viewType = CardConstants.EXAM_DATE_SHEET_LIST_ADAPTER
    override val unique: Any
        get() = this
}
