package com.prineren.essms.modules.academicContent.views

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentDetailStudentListItems
import com.prineren.shared.utils.inflate

/**
 * Binds one student's submission row: name, class, submitted label and colour, marks with rating,
 * and the status button. It reports two taps. A tap on the row passes the submission's record
 * detail id, and a tap on the status button passes the row position.
 */
class AcademicContentSubmissionViewHolder(parent: ViewGroup, private val listener: AcademicContentSubmissionListener) :
    BaseViewHolder(parent.inflate(R.layout.academic_content_submission_list_item)) {

    interface AcademicContentSubmissionListener {
        fun onStudentSelected(recordId: String)
        fun onStatusSelected(index: Int)
    }

    override fun bindView(item: RecyclerViewListItem) {
        // The cast assumes the adapter sends only this item type here; any other type throws
        // ClassCastException.
        val student = item as TeacherAcademicContentDetailStudentListItems
        val context = itemView.context
        itemView.findViewById<TextView>(R.id.academic_content_submission_item_name_tv).text = student.studentName
        itemView.findViewById<TextView>(R.id.academic_content_submission_item_class_tv).text = student.classSection
        itemView.findViewById<TextView>(R.id.academic_content_submission_item_submitted_tv).apply {
            // A submitted row shows the submitted string, a space, then the submission date. A
            // pending row shows only the not-submitted string.
            text = if (student.isSubmitted) "${context.getString(R.string.academic_content_submitted)} ${student.submissionDate}"
            else context.getString(R.string.academic_content_not_submitted)
            // Text and colour both depend on isSubmitted, so the label and its colour always
            // agree.
            setTextColor(ContextCompat.getColor(context, if (student.isSubmitted) R.color.academic_content_submitted else R.color.academic_content_pending))
        }
        itemView.findViewById<TextView>(R.id.academic_content_submission_item_marks_tv).text =
            context.getString(R.string.academic_content_marks, student.marksObtained, student.rating)
        itemView.findViewById<TextView>(R.id.academic_content_submission_item_status_btn).apply {
            // A null status shows as blank text rather than the word null.
            text = student.status.orEmpty()
            // bindingAdapterPosition is read when the button is tapped, so it reflects any moves
            // since binding. It is -1 if the row has already been removed.
            setOnClickListener { listener.onStatusSelected(bindingAdapterPosition) }
        }
        // Listeners are set again on every bind, replacing those of the view's previous item, so a
        // recycled view never reports an old id.
        itemView.setOnClickListener { listener.onStudentSelected(student.recordDetailId) }
    }
}
