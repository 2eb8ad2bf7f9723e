/*
 * Fills a day-month row from its item and wires the row's delete button on every bind.
 */
package com.prineren.essms.modules.taskManagement.add

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.taskManagement.models.DayMonthItem
import com.prineren.shared.utils.inflate

/**
 * A user-defined day and month; its delete button hands the row's position to onDelete.
 */
class DayMonthViewHolder(parent: ViewGroup, private val onDelete: (Int) -> Unit) :
    BaseViewHolder(parent.inflate(R.layout.day_month_view_holder)) {
    /**
     * The cast holds because only DayMonthItem reports the day-month view type that maps to this
     * holder.
     */
    override fun bindView(item: RecyclerViewListItem) {
        (item as DayMonthItem).apply {
            itemView.findViewById<TextView>(R.id.day_month_day).text = day
            itemView.findViewById<TextView>(R.id.day_month_month).text = month
        }
        // adapterPosition is read when the tap happens, not at bind time, so rows removed above
        // this one do not leave a stale index.
        itemView.findViewById<View>(R.id.day_month_delete).setOnClickListener { onDelete(adapterPosition) }
    }
}
