/*
 * Binds one row of the question-wise marks list: the question text and its maximum and obtained
 * marks.
 */
package com.prineren.essms.modules.exam.student.uploadedAnswerSheets.questionWiseAnswers

import android.view.ViewGroup
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.exam.model.StudentQuestionWiseAnswersItem
import com.prineren.shared.utils.inflate

class StudentQuestionWiseAnswersViewHolder(parent: ViewGroup) :
    BaseViewHolder(parent.inflate(R.layout.student_question_wise_answer_item)) {
    override fun bindView(item: RecyclerViewListItem) {
        // The adapter must give this holder only StudentQuestionWiseAnswersItem rows; any other
        // item throws ClassCastException here.
        val row = item as StudentQuestionWiseAnswersItem
        itemView.findViewById<TextView>(R.id.question_wise_question_tv).text = row.question
        // Both marks are shown through toString, so they appear exactly as the model holds them.
        itemView.findViewById<TextView>(R.id.question_wise_max_marks_tv).text = row.maxMarks.toString()
        itemView.findViewById<TextView>(R.id.question_wise_obtained_marks_tv).text = row.obtainedMarks.toString()
    }
}
