/*
 * A marks row keyed by its question label, so two rows for the same question number share one key.
 */
package com.prineren.essms.modules.exam.model

import com.prineren.core.RecyclerViewListItem
import com.prineren.shared.constants.CardConstants

data class StudentQuestionWiseAnswersItem(
    val question: String,
    val maxMarks: Float,
    val obtainedMarks: Float
) : RecyclerViewListItem {
    override val viewType = CardConstants.STUDENT_QUESTION_WISE_ANSWER_ADAPTER
    override val unique: Any
        get() = question
}
