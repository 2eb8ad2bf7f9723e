/*
 * Draws one class activity: the subject and period combined through a string resource, then the
 * date and the description.
 */
package com.prineren.essms.modules.classactivity.views

import android.view.ViewGroup
import android.widget.TextView
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.classactivity.models.ClassActivityItem
import com.prineren.shared.utils.inflate

class ClassActivityViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.class_activity_item)) {
    override fun bindView(item: RecyclerViewListItem) {
        // Any other item type throws; the adapter binds this holder only for activity rows.
        val activity = item as ClassActivityItem
        itemView.findViewById<TextView>(R.id.class_activity_subject).text =
            itemView.context.getString(R.string.class_activity_subject, activity.SubjectName, activity.PeriodNo)
        itemView.findViewById<TextView>(R.id.class_activity_date).text = activity.activityDate
        itemView.findViewById<TextView>(R.id.class_activity_description).text = activity.description
    }
}
