/*
 * Binds one row of the teacher content list: subject with class, title, active range, submission
 * date and submitted count. Tapping the row reports the item's id to the listener.
 */
package com.prineren.essms.modules.academicContent.views

import android.view.ViewGroup
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.academicContent.models.TeacherAcademicContentListItem
import com.prineren.shared.utils.inflate

class TeacherAcademicContentListViewHolder(parent: ViewGroup, private val listener: TeacherAcademicContentListener) :
    BaseViewHolder(parent.inflate(R.layout.academic_content_teacher_list_item)) {

    interface TeacherAcademicContentListener {
        fun onTeacherItemSelected(recordId: String)
    }

    override fun bindView(item: RecyclerViewListItem) {
        // The cast assumes the adapter sends only this item type here; any other type throws
        // ClassCastException.
        val content = item as TeacherAcademicContentListItem
        val context = itemView.context
        // Subject and class are joined by a spaced middle dot; for example, Maths and 8-A show as
        // "Maths · 8-A".
        itemView.findViewById<TextView>(R.id.academic_content_teacher_item_subject_tv).text = "${content.subjectName} · ${content.classSection}"
        itemView.findViewById<TextView>(R.id.academic_content_teacher_item_title_tv).text = content.title
        // activeFrom fills the format's first placeholder and activeTo the second.
        itemView.findViewById<TextView>(R.id.academic_content_teacher_item_active_tv).text =
            context.getString(R.string.academic_content_active, content.activeFrom, content.activeTo)
        itemView.findViewById<TextView>(R.id.academic_content_teacher_item_date_tv).text =
            context.getString(R.string.academic_content_submission_date, content.submissionDate)
        // submittedStudent goes first and totalStudent second; for example, 12 and 30 fill the two
        // placeholders in that order.
        itemView.findViewById<TextView>(R.id.academic_content_teacher_item_count_tv).text =
            context.getString(R.string.academic_content_submitted_count, content.submittedStudent, content.totalStudent)
        // The listener is replaced on every bind, so a recycled view reports the id of its current
        // item only.
        itemView.setOnClickListener { listener.onTeacherItemSelected(content.id) }
    }
}
