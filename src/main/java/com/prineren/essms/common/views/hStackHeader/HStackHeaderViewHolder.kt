package com.prineren.essms.common.views.hStackHeader

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.shared.utils.inflate

/**
 * The titles above the task rows, in the task row's own columns so that each title stands over
 * its column.
 */
class HStackHeaderViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.tasks_view_holder)) {
    override fun bindView(item: RecyclerViewListItem) {
        itemView.setBackgroundResource(R.color.task_header)
        (item as HStackHeaderItem).titles.forEachIndexed { index, title ->
            ((itemView as ViewGroup).getChildAt(index) as TextView).apply {
                text = title
                setTypeface(typeface, Typeface.BOLD)
            }
        }
    }
}
