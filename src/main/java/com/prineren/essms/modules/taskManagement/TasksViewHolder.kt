/*
 * Shows a TasksItem's category, title, delay, due date and assignee in the five text views of a
 * task row.
 */
package com.prineren.essms.modules.taskManagement

import android.view.ViewGroup
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.taskManagement.models.TasksItem
import com.prineren.shared.utils.inflate

/**
 * A task row; a tap hands the row's position to onTap, when there is one.
 */
class TasksViewHolder(parent: ViewGroup, private val onTap: ((Int) -> Unit)?) :
    BaseViewHolder(parent.inflate(R.layout.tasks_view_holder)) {
    override fun bindView(item: RecyclerViewListItem) {
        (item as TasksItem).apply {
            itemView.findViewById<TextView>(R.id.task_category).text = category
            itemView.findViewById<TextView>(R.id.task_title).text = task
            itemView.findViewById<TextView>(R.id.task_delay).text = delay
            itemView.findViewById<TextView>(R.id.task_due_on).text = dueOn
            itemView.findViewById<TextView>(R.id.task_assigned_to).text = assignedTo
        }
        // adapterPosition is read when the tap happens, so it gives the row's current place; while
        // the row is being removed it can be RecyclerView.NO_POSITION.
        onTap?.let { tap -> itemView.setOnClickListener { tap(adapterPosition) } }
    }
}
