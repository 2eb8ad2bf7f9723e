/*
 * Binds one row of the student content list: subject, title, submission date, and a submitted or
 * pending label in the matching colour. Tapping the row reports its homeworkId to the listener.
 */
package com.prineren.essms.modules.academicContent.views

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.academicContent.models.StudentAcademicContentListItem
import com.prineren.shared.utils.inflate

class StudentAcademicContentListViewHolder(parent: ViewGroup, private val listener: StudentAcademicContentListener) :
    BaseViewHolder(parent.inflate(R.layout.academic_content_student_list_item)) {

    interface StudentAcademicContentListener {
        fun onStudentItemSelected(contentId: String)
    }

    override fun bindView(item: RecyclerViewListItem) {
        // The cast assumes the adapter sends only this item type here; any other type throws
        // ClassCastException.
        val content = item as StudentAcademicContentListItem
        val context = itemView.context
        itemView.findViewById<TextView>(R.id.academic_content_student_item_subject_tv).text = content.subjectName
        itemView.findViewById<TextView>(R.id.academic_content_student_item_title_tv).text = content.title
        itemView.findViewById<TextView>(R.id.academic_content_student_item_date_tv).text =
            context.getString(R.string.academic_content_submission_date, content.submissionDate)
        itemView.findViewById<TextView>(R.id.academic_content_student_item_submitted_tv).apply {
            // Label and colour are both chosen by isSubmitted, so they always agree.
            setText(if (content.isSubmitted) R.string.academic_content_submitted else R.string.academic_content_not_submitted)
            setTextColor(ContextCompat.getColor(context, if (content.isSubmitted) R.color.academic_content_submitted else R.color.academic_content_pending))
        }
        // The listener is replaced on every bind, so a recycled view reports the id of its current
        // item only.
        itemView.setOnClickListener { listener.onStudentItemSelected(content.homeworkId) }
    }
}
