/*
 * Binds one exam grid row from an ExamGridItem. Its behaviour is switched by an
 * ExamValidationListeners supplied at construction, which decides whether the start button shows,
 * whether row taps count and whether marks appear. Text fields are copied straight from the item,
 * and allowUpload chooses the Subjective or Objective badge and its colours. Clicks are forwarded
 * to an optional ExamGridListeners, so when it is null taps do nothing.
 */
package com.prineren.essms.modules.exam.grid

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.exam.model.ExamGridItem
import com.prineren.shared.utils.inflate

/**
 * Both listeners are fixed for the holder's life, so every row bound by this holder follows the
 * same validation rules.
 */
class ExamGridViewHolder(parent: ViewGroup, private val listener: ExamGridListeners?,
                         private val validationListener: ExamValidationListeners) :
    BaseViewHolder(parent.inflate(R.layout.exam_grid_item_view_holder)) {
    override fun bindView(item: RecyclerViewListItem) {
        // Throws ClassCastException if the adapter binds any other item type to this holder.
        val item = item as ExamGridItem
        itemView.findViewById<TextView>(R.id.exam_grid_item_subject_name_tv).text = item.subjectName
        itemView.findViewById<TextView>(R.id.exam_grid_item_active_date_tv).text = item.activeDate
        // Duration is shown as-is with a unit suffix: 45 becomes "45 minutes".
        itemView.findViewById<TextView>(R.id.exam_grid_item_total_duration_tv).text = "${item.duration} minutes"
        itemView.findViewById<TextView>(R.id.exam_grid_item_detail_tv).text = item.detail
        itemView.findViewById<TextView>(R.id.exam_grid_item_test_name_tv).text = item.title
        // allowUpload true gives "Subjective" with the pending style; false gives "Objective" with
        // the success style. Both branches set text, background and colour, so a recycled row
        // never keeps the other badge.
        if (item.allowUpload) {
            itemView.findViewById<TextView>(R.id.exam_grid_item_test_status_tv).text = "Subjective"
            itemView.findViewById<TextView>(R.id.exam_grid_item_test_status_tv).background = itemView.context.resources.getDrawable(R.drawable.pending_btn_background)
            itemView.findViewById<TextView>(R.id.exam_grid_item_test_status_tv).setTextColor(
                itemView.context.resources.getColor(R.color.pending_btn_tint_color)
            )
        }else {
            itemView.findViewById<TextView>(R.id.exam_grid_item_test_status_tv).text = "Objective"
            itemView.findViewById<TextView>(R.id.exam_grid_item_test_status_tv).background = itemView.context.resources.getDrawable(R.drawable.success_btn_background)
            itemView.findViewById<TextView>(R.id.exam_grid_item_test_status_tv).setTextColor(
                itemView.context.resources.getColor(R.color.success_btn_tint_color)
            )
        }

        // The whole item is passed, not just its ids, so the receiver can start the test from any
        // of its fields.
        itemView.findViewById<Button>(R.id.exam_grid_item_start_test_btn).setOnClickListener {
            listener?.onExamClicked(item)
        }
        // Visibility is set again on every bind, so a recycled view does not keep a previous row's
        // state.
        itemView.findViewById<Button>(R.id.exam_grid_item_start_test_btn).visibility = if (validationListener.showStartButton()) View.VISIBLE else View.GONE
        itemView.setOnClickListener {
           // A click listener is always attached, but the tap is forwarded only when isClickable
           // holds at the moment of the tap, not when the row was bound.
           if (validationListener.isClickable())  listener?.onItemClicked(item.attemptId, item.testStatus,item.link)
        }
        // The marks texts below are still set when this layout is GONE; they are just not visible.
        itemView.findViewById<LinearLayout>(R.id.exam_grid_marks_ll).visibility = if (validationListener.showMarksLayout()) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.exam_grid_item_total_marks_tv).text = item.totalMarks
        itemView.findViewById<TextView>(R.id.exam_grid_item_obtained_marks_tv).text = item.obtainedMarks
    }
    /**
     * Row taps carry only the ids and status that CompletedTestsViewModel.onItemSelected needs,
     * while start-button taps carry the whole item.
     */
    interface ExamGridListeners {
        fun onItemClicked(attemptId: String,testStatus : String,testUrl: String)
        fun onExamClicked(item: ExamGridItem)
    }
    /**
     * Consulted again on every bind, and isClickable on every tap, so the answers may change
     * between rows or over time.
     */
    interface ExamValidationListeners {
        fun isClickable(): Boolean
        fun showStartButton(): Boolean
        fun showMarksLayout(): Boolean
    }
}
