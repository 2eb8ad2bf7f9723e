/*
 * Fills one list row with an online class entry and forwards taps on its join button to the
 * listener passed in by the caller. Subject, topic, date-time and teacher name go into text views,
 * and the detail is rendered as HTML in a web view. The item's locked flag decides whether the row
 * shows the join button or the lock button. The join callback receives the class URL, record id
 * and topic name taken from the bound item.
 */
package com.prineren.essms.modules.onlineClasses.views

import android.view.ViewGroup
import com.prineren.core.BaseViewHolder
import com.prineren.core.RecyclerViewListItem
import com.prineren.essms.R
import com.prineren.essms.modules.onlineClasses.models.OnlineClassItem
import com.prineren.shared.utils.inflate
import com.prineren.shared.utils.makeGone
import com.prineren.shared.utils.makeVisible
import kotlinx.android.synthetic.main.online_class_view_holder_item.view.*

class OnlineClassViewHolder(parent: ViewGroup, private val listeners: OnlineClassListListeners) : BaseViewHolder(parent.inflate(R.layout.online_class_view_holder_item)) {

    override fun bindView(item: RecyclerViewListItem) {
        // This cast throws if the adapter binds any other item type; after it, the item's fields
        // can be used directly.
        item as OnlineClassItem
        itemView.online_class_subject_name_tv.text = item.subjectName
        itemView.online_class_topic_name_tv.text = item.topicName
        itemView.online_class_date_time_tv.text = item.classDateTime
        // The base URL and history URL are null, so the detail string is shown only as inline
        // UTF-8 HTML.
        itemView.online_class_detail_tv.loadDataWithBaseURL(null, item.detail, "text/html", "utf-8", null)
        itemView.online_class_teacher_name_tv.text = "Teacher: ${item.teacherName}"
        // Both buttons are set on every bind because rows are recycled, so a reused row must not
        // keep the previous item's visibility.
        if (item.isLocked) {
            itemView.online_class_join_class_btn.makeGone()
            itemView.online_class_lock_btn.makeVisible()
        } else {
            itemView.online_class_lock_btn.makeGone()
            itemView.online_class_join_class_btn.makeVisible()
        }
        // The listener is attached even for locked items, but a gone button cannot be tapped.
        itemView.online_class_join_class_btn.setOnClickListener { listeners.onJoinUrlClicked(item.classUrl, item.recordId, item.topicName) }
    }

    interface OnlineClassListListeners {
        fun onJoinUrlClicked(url: String, recordId: String, topicName: String)
    }
}
