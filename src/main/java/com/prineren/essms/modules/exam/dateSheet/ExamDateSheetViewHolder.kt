/*
 * Draws one exam date-sheet row into exam_date_sheet_item: subject, exam name, then date and time.
 */
package com.prineren.essms.modules.exam.dateSheet

import android.view.ViewGroup
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.exam.model.ExamDateSheetListItem
import com.prineren.shared.utils.inflate

class ExamDateSheetViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.exam_date_sheet_item)) {
    override fun bindView(item: RecyclerViewListItem) {
        // Throws if handed any other item type; the adapter must route only date-sheet rows here.
        val exam = item as ExamDateSheetListItem
        itemView.findViewById<TextView>(R.id.date_sheet_subject_tv).text = exam.subjectName
        itemView.findViewById<TextView>(R.id.date_sheet_exam_name_tv).text = exam.examName
        // Date and time sit on one line, parted by two spaces.
        itemView.findViewById<TextView>(R.id.date_sheet_date_tv).text = "${exam.examDate}  ${exam.examTime}"
    }
}
