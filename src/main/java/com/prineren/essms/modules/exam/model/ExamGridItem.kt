package com.prineren.essms.modules.exam.model

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

/**
 * A pending or completed test row; a pending test has no status or marks yet.
 */
data class ExamGridItem(
    val attemptId: String,
    val title: String,
    val subjectName: String,
    val detail: String,
    val activeDate: String,
    val duration: Int,
    val allowUpload: Boolean,
    val link: String,
    val testStatus: String = "",
    val totalMarks: String = "",
    val obtainedMarks: String = ""
) : RecyclerViewListItem {
    override val viewType = CardConstants.EXAM_GRID_ADAPTER
    override val unique: Any
        get() = attemptId
}
